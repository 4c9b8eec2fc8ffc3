/*
 * Finds, per chromosome, the positions in one list that have a position from a second list within
 * Application.marginOfError of them. saveReads builds one task per chromosome named in CHROM and
 * runs them on a pool sized to the processor count. It then merges each task's
 * SavedReadsTransferObject into a SavedReads keyed by the short chromosome names. save does the
 * matching for one chromosome and touches no shared state.
 */
package com.nordanex.dao;

import com.nordanex.Application;
import com.nordanex.dto.SavedReads;
import com.nordanex.dto.SavedReadsTransferObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SaveBowtieReads {

	private static final Logger LOG = LoggerFactory.getLogger(SaveBowtieReads.class);
	private static final Map<String, String> CHROM = new HashMap<>();

	static {
		CHROM.put("CHROMOSOME_I", "chr1");
		CHROM.put("CHROMOSOME_II", "chr2");
		CHROM.put("CHROMOSOME_III", "chr3");
		CHROM.put("CHROMOSOME_IV", "chr4");
		CHROM.put("CHROMOSOME_V", "chr5");
		CHROM.put("CHROMOSOME_X", "chrX");
		CHROM.put("CHROMOSOME_MtDNA", "chrM");
	}

	private final int poolSize;

	public SaveBowtieReads() {
		poolSize = Runtime.getRuntime().availableProcessors();
	}

	public SavedReads saveReads(Map<String, List<Integer>> withSites, Map<String, List<Integer>> withOutSites) {
		Map<String, List<Integer>> saved = new HashMap<>();
		Map<String, List<Integer>> toRemove = new HashMap<>();

		for (Map.Entry<String, String> entry : CHROM.entrySet()) {
			saved.put(entry.getValue(), new ArrayList<>());
			toRemove.put(entry.getValue(), new ArrayList<>());
		}

		SavedReads results = new SavedReads(saved, toRemove);

		try {
			List<Callable<SavedReadsTransferObject>> partitions = new ArrayList<>();

			for (Map.Entry<String, String> entry : CHROM.entrySet()) {
				// Both input maps must hold a list for every short name in CHROM; unmodifiableList
				// rejects a missing one with a NullPointerException, which leaves this method
				// wrapped in a RuntimeException.
				List<Integer> withs = Collections.unmodifiableList(withSites.get(entry.getValue()));
				List<Integer> withouts = Collections.unmodifiableList(withOutSites.get(entry.getValue()));
				String chrom = entry.getValue();

				partitions.add(new Callable<SavedReadsTransferObject>() {
					@Override
					public SavedReadsTransferObject call() throws Exception {
						return save(withs, withouts, chrom);

					}
				});
			}

			ExecutorService executorService = Executors.newFixedThreadPool(poolSize);
			// invokeAll blocks until every task has finished; a failure inside a task comes back
			// from result.get() as an ExecutionException and is rethrown wrapped.
			List<Future<SavedReadsTransferObject>> resultFromParts = executorService.invokeAll(partitions);
			executorService.shutdown();

			for (Future<SavedReadsTransferObject> result : resultFromParts) {

				// getSaved returns a read-only view of the map, but the lists inside it are the
				// ones created above, so addAll still fills them.
				results.getSaved().get(result.get().getChrom()).addAll(result.get().getSaved());
				results.getToRemove().get(result.get().getChrom()).addAll(result.get().getRemove());

			}
			return results;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public SavedReadsTransferObject save(final List<Integer> withSites, final List<Integer> withOutSites, final String chrom) {

		List<Integer> saved = new ArrayList<>();
		List<Integer> toRemove = new ArrayList<>();

		for (Integer dyad : withSites) {
			// The window is inclusive: with marginOfError 2 and dyad 100, positions 98 through 102
			// are tried, each by a linear contains over withOutSites.
			Set<Integer> allPossible = IntStream.rangeClosed(dyad - Application.marginOfError, dyad + Application.marginOfError).boxed().collect(Collectors.toSet());
			for (Integer i : allPossible) {
				if (withOutSites.contains(i)) {
					// A matched dyad goes into both lists, so saved and toRemove come out equal; a
					// dyad repeated in withSites is added once per occurrence.
					saved.add(dyad);
					toRemove.add(dyad);
					break;
				}
			}

		}

		return new SavedReadsTransferObject(saved, toRemove, chrom);

	}

}
