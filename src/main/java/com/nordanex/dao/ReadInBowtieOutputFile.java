package com.nordanex.dao;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Reads a file as a set of distinct lines, splitting the work into byte-offset chunks run on a
 * thread pool.
 */
public class ReadInBowtieOutputFile {
	private File file;

	public ReadInBowtieOutputFile(File file) {
		this.file = file;
	}

	/**
	 * Returns every line that begins at a byte from start up to end, each read whole. Reading begins
	 * one byte early and drops the first line read, the tail of a line that the chunk before holds
	 * (empty when a line begins at start); a line just past end may be read as well.
	 */
	public Set<String> processPart(long start, long end) throws Exception {
		InputStream is = new FileInputStream(file);
		is.skip(Math.max(start - 1, 0));
		BufferedReader br = new BufferedReader(new InputStreamReader(is));
		if (start > 0) {
			br.readLine();
		}

		Set<String> lines = new HashSet<>();
		long position = start;
		String line;
		while (position < end && (line = br.readLine()) != null) {
			lines.add(line);
			position += line.getBytes().length + 1;
		}
		is.close();
		return lines;
	}

	public Callable<Set<String>> processPartTask(long start, long end) {
		return new Callable<Set<String>>() {
			@Override
			public Set<String> call() throws Exception {
				return processPart(start, end);
			}
		};
	}

	public Set<String> processAll(int noOfThreads, int chunkSize) throws Exception {
		long fileLength = file.length();
		// Ceiling division, so for example 10 bytes with chunkSize 4 gives 3 chunks. chunkSize
		// must be positive.
		int count = (int) ((fileLength + chunkSize - 1) / chunkSize);
		List<Callable<Set<String>>> tasks = new ArrayList<>(count);
		for (int i = 0; i < count; i++) {
			tasks.add(processPartTask((long) i * chunkSize, Math.min(file.length(), (long) (i + 1) * chunkSize)));
		}
		ExecutorService es = Executors.newFixedThreadPool(noOfThreads);
		// invokeAll blocks until every chunk finishes, and get below rethrows the first chunk
		// failure.
		List<Future<Set<String>>> results = es.invokeAll(tasks);
		es.shutdown();
		Set<String> fileContents = new HashSet<>();
		for (Future<Set<String>> result : results) {
			fileContents.addAll(result.get());
		}
		return fileContents;
	}

}
