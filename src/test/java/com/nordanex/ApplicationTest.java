/*
 * End-to-end tests run Application.main on a temporary input of strand, chromosome and position
 * columns, then read the output.txt it writes. Each expected line is a short chromosome name and a
 * dyad position separated by a tab, such as CHROMOSOME_I becoming chr1.
 */
package com.nordanex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplicationTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Relative path, so it resolves against the working directory where main writes; it is deleted
	 * after each test so no test reads another's result.
	 */
	private final File output = new File("output.txt");

	@After
	public void removeOutput() {
		output.delete();
	}

	private File input(String... lines) throws Exception {
		File in = folder.newFile();
		Files.write(in.toPath(), Arrays.asList(lines));
		return in;
	}

	/**
	 * Matching the name plus a tab keeps chr1 from also picking up chr10, and checking each
	 * chromosome apart means the order between chromosomes is not assumed.
	 */
	private static List<String> linesOf(List<String> all, String chrom) {
		return all.stream().filter(l -> l.startsWith(chrom + "\t")).collect(Collectors.toList());
	}

	@Test
	public void writesOneDyadPerReadAndSkipsBlankAndUnknownStrands() throws Exception {
		File in = input("+\tCHROMOSOME_I\t1000", "-\tCHROMOSOME_X\t1000", "", "?\tCHROMOSOME_I\t5",
				"-\tCHROMOSOME_I\t200");

		Application.main(new String[] {"-in", in.getPath()});

		List<String> written = Files.readAllLines(output.toPath());
		assertEquals(3, written.size());
		// By these values a + read at 1000 gives 1074 (plus 74) and a - read at 200 gives 152
		// (minus 48), in input order within chr1.
		assertEquals(Arrays.asList("chr1\t1074", "chr1\t152"), linesOf(written, "chr1"));
		assertEquals(Arrays.asList("chrX\t952"), linesOf(written, "chrX"));
	}

	@Test
	public void unknownChromosomeIsSkippedAndTheOtherReadsWritten() throws Exception {
		File in = input("+\tCHROMOSOME_I\t1000", "+\tCHROMOSOME_Y\t1000");

		Application.main(new String[] {"-in", in.getPath()});

		assertEquals(Arrays.asList("chr1\t1074"), Files.readAllLines(output.toPath()));
	}
}
