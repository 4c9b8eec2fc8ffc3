/*
 * Checks that the ReadInBowtieOutputFile classes in this package and in dao return the same set of
 * distinct lines whether the file is read as one chunk or as several.
 */
package com.nordanex;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ReadInBowtieOutputFileTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void bothReadersGiveTheDistinctLinesInOneOrSeveralChunks() throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), Arrays.asList("+\tCHROMOSOME_I\t10", "-\tCHROMOSOME_V\t20", "+\tCHROMOSOME_I\t10"));
		Set<String> distinct = new HashSet<>(Arrays.asList("+\tCHROMOSOME_I\t10", "-\tCHROMOSOME_V\t20"));
		// With one-byte line ends each line is 18 bytes, so the file is 54 bytes and this chunk
		// size reads it whole.
		int length = (int) file.length();

		assertEquals(distinct, new ReadInBowtieOutputFile(file).processAll(1, length));
		assertEquals(distinct, new com.nordanex.dao.ReadInBowtieOutputFile(file).processAll(1, length));
		// 7 cuts lines in the middle while 18 falls exactly on line ends; in both cases the
		// repeated line must appear only once.
		for (int chunkSize : new int[] {7, 18}) {
			assertEquals(distinct, new ReadInBowtieOutputFile(file).processAll(2, chunkSize));
			assertEquals(distinct, new com.nordanex.dao.ReadInBowtieOutputFile(file).processAll(2, chunkSize));
		}
	}
}
