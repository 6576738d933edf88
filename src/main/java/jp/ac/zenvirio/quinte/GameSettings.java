/*
 * Holds tunable game parameters in one lazily created private instance, exposed only through
 * static getters and setters, so every caller reads and writes the same values. Defaults come from
 * the field initializers and stay in effect until a setter changes them. Getters read the current
 * value each time, but code that copies a value, such as QuinteEnvironment taking the initial game
 * time, keeps the old one after a later set.
 */
package jp.ac.zenvirio.quinte;

/**
 * ゲームの設定変数群のクラス
 */
public class GameSettings {
	private static GameSettings instance;

	public static double getAbsorbRateAtCenterGate() {
		return GameSettings.getInstance().absorbRateAtCenter;
	}

	public static double getAbsorbRateAtLeftRightGate() {
		return GameSettings.getInstance().absorbRateAtLeftRight;
	}

	public static int getInitialGameTime() {
		return GameSettings.getInstance().gameTime;
	}

	public static int getInitialScore() {
		return GameSettings.getInstance().initScore;
	}

	/**
	 * Creates the single instance on the first access from any getter or setter; the constructor
	 * is private, so nothing else here makes another.
	 */
	private static GameSettings getInstance() {
		if (GameSettings.instance == null) {
			GameSettings.instance = new GameSettings();
		}
		return GameSettings.instance;
	}

	public static int getLimitSizeOfDisplayName() {
		return GameSettings.getInstance().limitSizeOfDisplayName;
	}

	public static boolean getPlayMusic() {
		return GameSettings.getInstance().playMusic;
	}

	public static double getPowerUpRate() {
		return GameSettings.getInstance().powerUpRate;
	}

	public static int getSize() {
		return GameSettings.getInstance().size;
	}

	public static int getSuperSoldierTime() {
		return GameSettings.getInstance().superSoldierTime;
	}

	public static int getTileSize() {
		return GameSettings.getInstance().tileSize;
	}

	public static boolean isEnableTimeLimit() {
		return GameSettings.getInstance().enableTimeLimit;
	}

	public static void setAbsorbRateAtLeftRightGate(double rateLeftRight) {
		GameSettings.getInstance().absorbRateAtLeftRight = rateLeftRight;
	}

	public static void setAbsorbRateAtCenterGate(double rateCenter) {
		GameSettings.getInstance().absorbRateAtCenter = rateCenter;
	}

	/**
	 * The setter of getPlayMusic.
	 */
	public static void setEnableSound(boolean playMusic) {
		GameSettings.getInstance().playMusic = playMusic;
	}

	public static void setEnableTimeLimit(boolean isEnableTimeLimit) {
		GameSettings.getInstance().enableTimeLimit = isEnableTimeLimit;
	}

	public static void setInitialGameTime(int initGameTime) {
		GameSettings.getInstance().gameTime = initGameTime;
	}

	public static void setInitialScore(int initScore) {
		GameSettings.getInstance().initScore = initScore;
	}

	public static void setLimitSizeOfDisplayName(int displayNameLimit) {
		GameSettings.getInstance().limitSizeOfDisplayName = displayNameLimit;
	}

	public static void setPowerUpRate(double powerUpRate) {
		GameSettings.getInstance().powerUpRate = powerUpRate;
	}

	public static void setSize(int size) {
		GameSettings.getInstance().size = size;
	}

	public static void setSuperSoldierTime(int superSoldierTime) {
		GameSettings.getInstance().superSoldierTime = superSoldierTime;
	}

	public static void setTileSize(int tileSize) {
		GameSettings.getInstance().tileSize = tileSize;
	}

	/**
	 * Defaults below apply until the matching static setter overwrites them.
	 */
	private int size = 17;
	private int initScore = 100;
	private int limitSizeOfDisplayName = 30;
	/**
	 * Starting value for QuinteEnvironment's countdown, copied once when each environment is
	 * built.
	 */
	private int gameTime = 1000;
	private double absorbRateAtCenter = 0.2;
	private double absorbRateAtLeftRight = 0.1;
	private int tileSize = 32;
	private boolean enableTimeLimit = true;

	private boolean playMusic = true;
	private int superSoldierTime = 150;
	private double powerUpRate = 2;

	private GameSettings() {
	}
}
