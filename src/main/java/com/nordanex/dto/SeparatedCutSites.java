/*
 * Holds three per-chromosome maps of integer positions, with, withOut and innerCutSiteRange, fixed
 * at construction. Each getter returns a read-only view of its map. The lists inside are not
 * wrapped and the maps are stored as passed, so whoever built them can still change them.
 */
package com.nordanex.dto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SeparatedCutSites {

	private final Map<String, List<Integer>> with;
	private final Map<String, List<Integer>> withOut;
	private final Map<String, List<Integer>> innerCutSiteRange;

	public SeparatedCutSites(Map<String, List<Integer>> with, Map<String, List<Integer>> withOut,
							 Map<String, List<Integer>> innerCutSiteRange) {
		this.with = with;
		this.withOut = withOut;
		this.innerCutSiteRange = innerCutSiteRange;
	}

	public Map<String, List<Integer>> getWith() {
		return Collections.unmodifiableMap(with);
	}

	public Map<String, List<Integer>> getWithOut() {
		return Collections.unmodifiableMap(withOut);
	}

	public Map<String, List<Integer>> getInnerCutSiteRange() {
		return Collections.unmodifiableMap(innerCutSiteRange);
	}

	@Override
	public String toString() {
		return "SeparatedCutSites{" +
						"with=" + with +
						", withOut=" + withOut +
						", innerCutSiteRange=" + innerCutSiteRange +
						'}';
	}

}
