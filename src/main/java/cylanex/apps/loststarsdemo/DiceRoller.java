/*
 * Rolls sets of dice with a java.util.Random, using either the count and sides passed to each call
 * or stored defaults. The defaults start at one twenty-sided die unless a constructor or setter
 * changes them. Every roll method records the sum, whether it returns that sum or the individual
 * faces, so getPreviousTotal reports the most recent roll.
 */
package cylanex.apps.loststarsdemo;

import java.util.Random;

public class DiceRoller {
	private int defaultDice;
	private int defaultSides;
	private String name;
	private Random ranGen;
	/**
	 * Sum of the last roll made by any of the four roll methods; it is 0 until the first roll.
	 */
	private int prevTotal;
	public DiceRoller() {
		defaultDice = 1;
		defaultSides = 20;
		this.name = "default_diceroller";
		this.ranGen = new Random();
		this.prevTotal = 0;
	}
	public DiceRoller(String name) {
		defaultDice = 1;
		defaultSides = 20;
		this.name = name;
		this.ranGen = new Random();
		this.prevTotal = 0;
	}
	public DiceRoller(String name, int defaultDice, int defaultSides) {
		this.name = name;
		this.defaultDice = defaultDice;
		this.defaultSides = defaultSides;
		this.ranGen = new Random();
		this.prevTotal = 0;
	}
	public DiceRoller(int defaultDice, int defaultSides) {
		this.name = "default_diceroller";
		this.defaultDice = defaultDice;
		this.defaultSides = defaultSides;
		this.ranGen = new Random();
		this.prevTotal = 0;
	}
	/**
	 * Replaces the generator with a new Random, so later rolls no longer continue the previous
	 * sequence.
	 */
	public void setNewSeed() {
		this.ranGen = new Random();
	}
	/**
	 * Each die adds nextInt(sides)+1, a value in 1..sides, so 3 dice of 6 sides give 3 to 18. A
	 * dice count of 0 or less returns 0, and sides of 0 or less make nextInt throw.
	 */
	public int rollTotal(int dice, int sides) {
		int total = 0;
		for(int i = 0; i < dice; i++)
			total += ranGen.nextInt(sides) + 1;
		prevTotal = total;
		return total;
	}
	public int rollTotal() {
		int total = 0;
		for(int i = 0; i < defaultDice; i++)
			total += ranGen.nextInt(defaultSides) + 1;
		prevTotal = total;
		return total;
	}
	/**
	 * Returns one face per die in roll order while still storing their sum. A negative dice count
	 * fails when the array is created.
	 */
	public int[] rollResults(int dice, int sides) {
		int total = 0;
		int[] results = new int[dice];
		for(int i = 0; i < dice; i++){
			results[i] = ranGen.nextInt(sides) + 1;
			total += results[i];
		}
		prevTotal = total;
		return results;
	}
	public int[] rollResults() {
		int total = 0;
		int[] results = new int[defaultDice];
		for(int i = 0; i < defaultDice; i++){
			results[i] = ranGen.nextInt(defaultSides) + 1;
			total += results[i];
		}
		prevTotal = total;
		return results;
	}
	public int getPreviousTotal() {
		return prevTotal;
	}
	public String getName() {
		return this.name;
	}
	public int getDefaultDice() {
		return defaultDice;
	}
	public int getDefaultSides() {
		return defaultSides;
	}
	/**
	 * New defaults take effect on the next no-argument roll, and nothing checks that they are
	 * positive.
	 */
	public void setDefaultDice(int newDefaultDice) {
		defaultDice = newDefaultDice;
	}
	public void setDefaultSides(int newDefaultSides) {
		defaultSides = newDefaultSides;
	}
}
