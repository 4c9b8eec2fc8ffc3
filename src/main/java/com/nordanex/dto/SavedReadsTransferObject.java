/*
 * Carries one chromosome's saved and removed positions from a SaveBowtieReads.save task back to
 * saveReads, which files them under getChrom. The lists are stored as passed and handed out as
 * read-only views, so readers can see them but not change them.
 */
package com.nordanex.dto;

import java.util.Collections;
import java.util.List;

public final class SavedReadsTransferObject {

	private final List<Integer> saved;
	private final List<Integer> remove;
	private final String chrom;

	public SavedReadsTransferObject(List<Integer> saved, List<Integer> remove, String chrom) {
		this.saved = saved;
		this.remove = remove;
		this.chrom = chrom;
	}

	public List<Integer> getSaved() {
		return Collections.unmodifiableList(saved);
	}

	public List<Integer> getRemove() {
		return Collections.unmodifiableList(remove);
	}

	public String getChrom() {
		return chrom;
	}

	@Override
	public String toString() {
		return "SavedReadsTransferObject{" +
						"saved=" + saved +
						", remove=" + remove +
						", chrom='" + chrom + '\'' +
						'}';
	}
}
