/*
 * Moves points from one country's score to another's.
 */
package jp.ac.zenvirio.quinte.logic;

import jp.ac.zenvirio.quinte.entity.Country;

/**
 * 各プレーヤのスコア処理をします
 */
public class ScoreManager
{
	/**
	 * 自分のスコアを相手のスコアを使って増やします
	 */
	public static void absorb(Country attack, Country defence, double rate)
	{
		// Truncates toward zero: a score of 105 at rate 0.1 moves 10 and leaves 95, and the sum of
		// both scores is unchanged.
		int absorbScore = (int)(defence.getScore() * rate);
		defence.setScore(defence.getScore() - absorbScore);
		attack.setScore(attack.getScore() + absorbScore);
	}

}
