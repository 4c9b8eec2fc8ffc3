/*
 * Reads a tab-separated alignment listing named by the -in option, turns each forward or reverse
 * read on a known chromosome into a shifted position, and writes those positions to output.txt.
 * main loads every line into conSon first. It then sorts each line into the per-chromosome lists
 * of output or into failed, and finally writes one chromosome and position per line. Any exception
 * ends the run through the single catch.
 */
package com.nordanex;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.cli.CommandLine;
import org.apache.commons.cli.CommandLineParser;
import org.apache.commons.cli.DefaultParser;
import org.apache.commons.cli.Options;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Application {

    private static final Logger LOG = LoggerFactory.getLogger(Application.class);
    private static final Map<String, String> CHROM = new HashMap<>();

    static {
        // Only these seven chromosome names are recognised; a read naming any other chromosome in
        // column two is collected in failed and never written out.
        CHROM.put("CHROMOSOME_I", "chr1");
        CHROM.put("CHROMOSOME_II", "chr2");
        CHROM.put("CHROMOSOME_III", "chr3");
        CHROM.put("CHROMOSOME_IV", "chr4");
        CHROM.put("CHROMOSOME_V", "chr5");
        CHROM.put("CHROMOSOME_X", "chrX");
        CHROM.put("CHROMOSOME_MtDNA", "chrM");
    }

    private static Options options;
    private static File conSonInput;

    private static List<String> conSon;

    /**
     * Half-width of the window that SaveBowtieReads.save searches around each dyad; main never
     * assigns it, so it has to be set before save runs, or unboxing it fails.
     */
    public static Integer marginOfError;

    public static void main(String[] args) {
        options = new Options();
        options.addOption("in", true, "path to input file");

        CommandLineParser parser = new DefaultParser();
        try {
            CommandLine cmd = parser.parse(options, args);

            // getOptionValue returns null when -in is absent, and the File constructor then
            // throws, so a missing option ends up in the catch below.
            conSonInput = new File(cmd.getOptionValue("in"));

            conSon = new ArrayList<>();
            BufferedReader conSonBufferedReader = new BufferedReader(new FileReader(conSonInput));
            String inputLine;

            while ((inputLine = conSonBufferedReader.readLine()) != null) {
                conSon.add(inputLine);
            }
            conSonBufferedReader.close();

            Map<String, List<Integer>> output = new HashMap<>();
            Set<String> failed = new HashSet<>();

            // Every mapped name gets an empty list up front, so the get calls below never return
            // null for an accepted chromosome, and a chromosome with no reads writes no lines.
            for (Map.Entry<String, String> c : CHROM.entrySet()) {
                output.put(c.getValue(), new ArrayList<>());
            }

            for (String line : conSon) {
                // An empty line splits to a single empty column and lands in failed at the next
                // check; a + or - line with fewer than three columns throws
                // ArrayIndexOutOfBoundsException and ends the run.
                String[] lineParts = line.split("\\t");

                if (lineParts[0].equals("")) {
                    failed.add(line);
                    continue;
                }
                if ((lineParts[0].equals("-") || lineParts[0].equals("+")) && !CHROM.containsKey(lineParts[1])) {
                    failed.add(line);
                    continue;
                }

                // strand-dependent offset from the aligned position to the dyad position
                if (lineParts[0].equals("-")) {
                    // Reverse reads shift 48 back: a read at 1000 on CHROMOSOME_X becomes chrX
                    // 952.
                    Integer dyadPosition = Integer.parseInt(lineParts[2]) - 48;
                    output.get(CHROM.get(lineParts[1])).add(dyadPosition);
                    continue;
                }

                if (lineParts[0].equals("+")) {
                    // Forward reads shift 74 ahead: a read at 1000 on CHROMOSOME_I becomes chr1
                    // 1074; a non-numeric third column makes parseInt throw and ends the run.
                    Integer dyadPosition = Integer.parseInt(lineParts[2]) + 74;
                    output.get(CHROM.get(lineParts[1])).add(dyadPosition);
                    continue;
                }
                // A line whose first column is neither empty nor a strand sign is only logged, not
                // added to failed.
                LOG.info("Mystery entry: " + lineParts.length + " " + lineParts[0]);
            }

            // The path is relative to the working directory, and FileWriter replaces any file
            // already there.
            File file = new File("output.txt");
            BufferedWriter bw = new BufferedWriter(new FileWriter(file));

            // Chromosome blocks come out in HashMap order, not chromosome order; within a block,
            // positions keep their input order.
            for (Map.Entry<String, List<Integer>> data : output.entrySet()) {
                for (Integer i : data.getValue()) {
                    bw.write(data.getKey() + "\t" + i + "\n");
                }
            }
            bw.close();

        } catch (Exception e) {
            // Every failure, including a missing -in option or a bad position number, is logged
            // here and the program exits with status 1.
            LOG.error("Unknown error: " + e);
            System.exit(1);
        }

    }
}
