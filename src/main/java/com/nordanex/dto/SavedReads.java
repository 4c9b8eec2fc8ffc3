/*
 * Pairs two per-chromosome position maps, saved and toRemove, as built by
 * SaveBowtieReads.saveReads. Getters wrap the maps read-only, yet the lists they hold stay
 * writable, which saveReads relies on when merging task results.
 */
package com.nordanex.dto;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class SavedReads {

	private final Map<String, List<Integer>> saved;
	private final Map<String, List<Integer>> toRemove;

	public SavedReads(final Map<String, List<Integer>> saved, final Map<String, List<Integer>> toRemove) {
		this.saved = saved;
		this.toRemove = toRemove;
	}

	public Map<String, List<Integer>> getSaved() {
		return Collections.unmodifiableMap(saved);
	}

	public Map<String, List<Integer>> getToRemove() {
		return Collections.unmodifiableMap(toRemove);
	}

	@Override
	public String toString() {
		return "SavedReads{" +
						"saved=" + saved +
						", toRemove=" + toRemove +
						'}';
	}

}
