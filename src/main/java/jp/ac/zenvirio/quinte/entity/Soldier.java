/*
 * Tracks one country's soldier: its current and starting location, facing, footstep counter and
 * super flag, plus two sound clips loaded from classpath resources at construction. initialize
 * resets the location, facing and steps. getInfo exposes the location in another country's frame.
 */
package jp.ac.zenvirio.quinte.entity;

import java.applet.Applet;
import java.applet.AudioClip;

import jp.ac.zenvirio.quinte.GameSettings;
import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.Direction;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierInfo;

/**
 * 兵士
 */
public class Soldier {
	private Point location;
	private final Country owner;
	private final Point initLocation;

	private Direction direction;
	private int footState;
	private final AudioClip pong;

	private final AudioClip pong2;

	/**
	 * Once changeSuperSoldier sets this, it stays set; initialize does not clear it.
	 */
	private boolean _isSuper;

	public Soldier(Point location, Country owner) {
		this.initLocation = location;
		this.owner = owner;
		this._isSuper = false;
		ClassLoader cl = this.getClass().getClassLoader();
		// 音源読み込み
		pong = Applet.newAudioClip(cl.getResource("sound/piron3.wav"));
		pong2 = Applet.newAudioClip(cl.getResource("sound/pirorin3.wav"));

		initialize();
	}

	public void changeSuperSoldier() {
		_isSuper = true;
	}

	public void footStateIncrement() {
		this.footState++;
	}

	public Direction getDirection() {
		return direction;
	}

	public int getFootState() {
		return footState;
	}

	public SoldierInfo getInfo(final Country pov) {
		return new SoldierInfo() {

			@Override
			public Point getLocation() {
				return pov.getVirtualPoint(Soldier.this.getLocation());
			}

			@Override
			public CountryInfo getOwner() {
				return Soldier.this.getOwner().getInfo();
			}

			@Override
			public boolean isSuper() {
				return Soldier.this.isSuper();
			}

		};
	}

	public Point getLocation() {
		return this.location;
	}

	public Country getOwner() {
		return this.owner;
	}

	/**
	 * Run by the constructor; a later call returns the soldier to where it was created, facing
	 * DOWN with zero steps.
	 */
	public void initialize() {
		this.footState = 0;
		this.location = initLocation;
		this.direction = Direction.DOWN;
	}

	public boolean isSuper() {
		return this._isSuper;
	}

	/**
	 * Both sounds play only while GameSettings.getPlayMusic() is true.
	 */
	public void playDamageSound() {
		if (GameSettings.getPlayMusic()) this.pong.play();
	}

	public void playDamageSound2() {
		if (GameSettings.getPlayMusic()) this.pong2.play();
	}

	public void setDirection(Direction newDirection) {
		this.direction = newDirection;
	}

	public void setLocation(Point location) {
		this.location = location;
	}

}
