/*
 * Tests SaveBowtieReads.saveReads on two maps of positions keyed by seven chromosome names, with
 * the static Application.marginOfError set inside each test.
 */
package com.nordanex.dao;

import static org.junit.Assert.assertEquals;

import com.nordanex.Application;
import com.nordanex.dto.SavedReads;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SaveBowtieReadsTest {

	private static Map<String, List<Integer>> sites(List<Integer> chr1) {
		Map<String, List<Integer>> sites = new HashMap<>();
		for (String chrom : Arrays.asList("chr1", "chr2", "chr3", "chr4", "chr5", "chrX", "chrM")) {
			sites.put(chrom, new ArrayList<>());
		}
		sites.put("chr1", chr1);
		return sites;
	}

	@Test
	public void savesWithSitesWithinTheMarginOnce() {
		// Static and shared across tests, so each test sets it itself instead of relying on run
		// order.
		Application.marginOfError = 2;

		SavedReads reads = new SaveBowtieReads().saveReads(sites(Arrays.asList(100, 200, 300)),
				sites(Arrays.asList(98, 101, 203)));

		// 100 matches 98 (distance 2, so the margin is inclusive) and 101, yet is saved once; 200
		// is 3 from 203 and 300 has no partner.
		assertEquals(Arrays.asList(100), reads.getSaved().get("chr1"));
		assertEquals(Arrays.asList(100), reads.getToRemove().get("chr1"));
		assertEquals(Collections.emptyList(), reads.getSaved().get("chrX"));
	}

	@Test(expected = RuntimeException.class)
	public void missingChromosomeListThrows() {
		Application.marginOfError = 2;
		Map<String, List<Integer>> withOut = sites(Arrays.asList(100));
		// Every other key stays present, so the expected exception comes from chrM missing in the
		// second map.
		withOut.remove("chrM");

		new SaveBowtieReads().saveReads(sites(Arrays.asList(100)), withOut);
	}
}
