/*
 * Mutable holder for the results of reading alignment output: the lines that were not accepted,
 * reads keyed by an integer, and positions grouped by chromosome name. The no-argument constructor
 * leaves every field null until its setter is called. Getters and setters pass the collections
 * through as they are, so changes made through a returned collection reach this object.
 */
package com.nordanex.dto;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class BowtieOutput {

	private Set<String> failedAlignmentCounts;
	private Map<Integer, String> alignedReads;
	private Map<String, List<Integer>> alignedReadsChrPos;

	public BowtieOutput(Set<String> failedAlignmentCounts, Map<Integer, String> alignedReads,
									Map<String, List<Integer>> alignedReadsChrPos) {
		this.failedAlignmentCounts = failedAlignmentCounts;
		this.alignedReads = alignedReads;
		this.alignedReadsChrPos = alignedReadsChrPos;
	}

	public BowtieOutput() {
	}

	public Set<String> getFailedAlignmentCounts() {
		return failedAlignmentCounts;
	}

	public void setFailedAlignmentCounts(Set<String> failedAlignmentCounts) {
		this.failedAlignmentCounts = failedAlignmentCounts;
	}

	public Map<Integer, String> getAlignedReads() {
		return alignedReads;
	}

	public void setAlignedReads(Map<Integer, String> alignedReads) {
		this.alignedReads = alignedReads;
	}

	public Map<String, List<Integer>> getAlignedReadsChrPos() {
		return alignedReadsChrPos;
	}

	public void setAlignedReadsChrPos(Map<String, List<Integer>> alignedReadsChrPos) {
		this.alignedReadsChrPos = alignedReadsChrPos;
	}

	@Override
	public String toString() {
		return "BowtieOutput{" +
						"failedAlignmentCounts=" + failedAlignmentCounts +
						", alignedReads=" + alignedReads +
						", alignedReadsChrPos=" + alignedReadsChrPos +
						'}';
	}
}
