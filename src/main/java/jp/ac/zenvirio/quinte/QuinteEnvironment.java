/*
 * Game state shared by the Quinte scenes: the library's scene manager, renderer and input, plus
 * the map, the country list and a remaining-time counter seeded from GameSettings. getInfo builds
 * a GameInfo view for one country whose methods query the live map, list and counter on each call,
 * so it reflects later changes rather than a snapshot.
 */
package jp.ac.zenvirio.quinte;

import com.github.ralsato.gamelibrary.GameEnvironment;
import com.github.ralsato.gamelibrary.key.MappedInputer;
import com.github.ralsato.gamelibrary.renderer.Renderer;
import com.github.ralsato.gamelibrary.scene.SceneManager;

import java.util.ArrayList;

import jp.ac.zenvirio.quinte.api.CountryInfo;
import jp.ac.zenvirio.quinte.api.CursorInfo;
import jp.ac.zenvirio.quinte.api.GameInfo;
import jp.ac.zenvirio.quinte.api.MapInfo;
import jp.ac.zenvirio.quinte.api.Point;
import jp.ac.zenvirio.quinte.api.SoldierInfo;
import jp.ac.zenvirio.quinte.entity.Country;
import jp.ac.zenvirio.quinte.entity.Map;

public class QuinteEnvironment implements GameEnvironment<QuinteEnvironment> {

	private final SceneManager<QuinteEnvironment> sceneManager;
	private final Renderer renderer;
	private final MappedInputer inputer;
	private final ArrayList<Country> countries;
	private final Map map;
	private int time;

	public QuinteEnvironment(SceneManager<QuinteEnvironment> sceneManager,
			Renderer renderer, MappedInputer inputer, Map map,
			ArrayList<Country> countries) {
		this.sceneManager = sceneManager;
		this.renderer = renderer;
		this.inputer = inputer;
		this.map = map;
		this.countries = countries;
		this.time = GameSettings.getInitialGameTime();
	}

	/**
	 * 残りのゲーム時間を1だけ減らす。
	 *
	 * @return 残りのゲーム時間が0になっていればtrue
	 */
	public boolean elapse() {
		// At 0 the counter stays put and true is returned; reaching 0 by decrement still returns
		// false, so with time 1 the first call gives false and the second gives true.
		if (time == 0) {
			return true;
		} else {
			time--;
			return false;
		}
	}

	public ArrayList<Country> getCountries() {
		return this.countries;
	}

	public int getCurrentGameTime() {
		return this.time;
	}

	public GameInfo getInfo(final Country pov) {

		return new GameInfo() {
			@Override
			public CountryInfo getLeftCountry() {
				// '+' binds before '&', so this is (ordinal + 1) & 3, wrapping over four seats;
				// ordinal 3 gives index 0. Needs countries indexed by ordinal with at least four
				// entries.
				return QuinteEnvironment.this.countries.get(pov.getPlayerId()
						.ordinal() + 1 & 3).getInfo();
			}

			@Override
			public MapInfo getMap() {
				// Builds a fresh MapInfo for pov on each call; the getMy methods below go through
				// it each time.
				return QuinteEnvironment.this.map.getInfo(pov);
			}

			@Override
			public Point getMyCenterGateLocation() {
				return this.getMap().getCenterGateLocation(this.getMyCountry());
			}

			@Override
			public CountryInfo getMyCountry() {
				return pov.getInfo();
			}

			@Override
			public CursorInfo getMyCursor() {
				return this.getMap().getCursor(this.getMyCountry());
			}

			@Override
			public Point getMyLeftGateLocation() {
				return this.getMap().getLeftGateLocation(this.getMyCountry());
			}

			@Override
			public Point getMyRightGateLocation() {
				return this.getMap().getRightGateLocation(this.getMyCountry());
			}

			@Override
			public SoldierInfo getMySoldier() {
				return this.getMap().getSoldier(this.getMyCountry());
			}

			@Override
			public CountryInfo getOppositeCountry() {
				// Offset 2 modulo 4: ordinal 1 maps to 3, ordinal 3 maps to 1.
				return QuinteEnvironment.this.countries.get(pov.getPlayerId()
						.ordinal() + 2 & 3).getInfo();
			}

			@Override
			public CountryInfo getRightCountry() {
				// Offset 3 modulo 4, one seat back: ordinal 0 maps to 3.
				return QuinteEnvironment.this.countries.get(pov.getPlayerId()
						.ordinal() + 3 & 3).getInfo();
			}

			@Override
			public int getTime() {
				// Reads the live counter, so the value follows later elapse calls.
				return QuinteEnvironment.this.time;
			}
		};
	}

	@Override
	public MappedInputer getInputer() {
		return this.inputer;
	}

	public Map getRealMap() {
		return this.map;
	}

	@Override
	public Renderer getRenderer() {
		return this.renderer;
	}

	@Override
	public SceneManager<QuinteEnvironment> getSceneManager() {
		return this.sceneManager;
	}

}
