/*
 * Loads the game's images through a Renderer and keeps each set in a static field, so each load
 * method reads its files on its first call and returns that same array on later calls, whichever
 * renderer is passed then. Player-coloured sets are chosen by PlayerId: Id1, Id2 and Id3 map to
 * red, blue and green, and any other id maps to yellow. prefetchLoad uses reflection to call ahead
 * of time the loaders that take only a renderer.
 */
package jp.ac.zenvirio.quinte.image;

import com.github.ralsato.gamelibrary.renderer.Renderer;

import java.awt.Image;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import jp.ac.zenvirio.quinte.entity.PlayerId;

/**
 * 画像リソースをロードする静的クラス
 */
public class ImageLoader
{
	/**
	 * Soldier frames for red, filled by loadCharaImages as four rows in the order of the r, b, l
	 * and f file suffixes, with two frames per row; the other soldier fields use the same layout.
	 */
	private static Image	  redSoldierImages[][];

	/**
	 * King frames for red, filled by loadKingImages in the same 4-by-2 layout as the soldier
	 * arrays.
	 */
	private static Image	  redKingImages[][];

	private static Image	  blueSoldierImages[][];

	private static Image	  blueKingImages[][];

	private static Image	  greenSoldierImages[][];

	private static Image	  greenKingImages[][];

	private static Image	  yellowSoldierImages[][];

	private static Image	  yellowKingImages[][];

	/**
	 * Indexes 0 to 3 hold the red, blue, green and yellow tiles and index 4 holds the gray one.
	 */
	private static Image[]	tiles;

	/**
	 * One selection image per colour, at indexes 0 to 3 in red, blue, green, yellow order.
	 */
	private static Image[]	cursols;

	/**
	 * One castle per colour, at indexes 0 to 3 in red, blue, green, yellow order.
	 */
	private static Image[]	castles;

	/**
	 * Index d, for d from 0 to 9, holds the image from t<d>.png, so a digit can be used directly
	 * as the index; index 10 holds time.png.
	 */
	private static Image[]	timeImages;

	/**
	 * Single background image, null until loadBackGround first runs.
	 */
	private static Image	 backGround;

	public static Image loadBackGround(Renderer render)
	{
		// The null check means the file is read once and the cached image is returned from then
		// on.
		if(backGround == null)
		{
			backGround = render.loadImage("img/etc/screen.png");
		}
		return backGround;
	}

	/**
	 * お城の画像を読み込みます
	 */
	public static Image[] loadCastle(Renderer render)
	{
		if(castles == null) // 初期化されていなければ読み込む
		{
			castles = new Image[] {
					  render.loadImage("img/castle/red_castle2.png"),
					  render.loadImage("img/castle/blue_castle2.png"),
					  render.loadImage("img/castle/green_castle2.png"),
					  render.loadImage("img/castle/yellow_castle2.png")
			};
		}
		return castles;
	}

	/**
	 * 兵士・プレイヤーの画像を読み込みます 引数で指定したプレイヤーの画像を四方向分(各二枚)読み込みます
	 * @param pid : Id1～Id3以外は黄色として扱います
	 */
	public static Image[][] loadCharaImages(Renderer render, PlayerId pid)
	{
		// pid must not be null, because equals is called on it. Each colour has its own cache, so
		// the first call for one colour loads no other colour.
		if(pid.equals(PlayerId.Id1))
		{
			if(redSoldierImages == null)
			{
				// Built only once per colour, and callers receive the shared array itself, so
				// writing into it changes what every later call returns.
				redSoldierImages = new Image[][] {
						  {
									render.loadImage("img/chara/red_r1.png"),
									render.loadImage("img/chara/red_r2.png")
						  },
						  {
									render.loadImage("img/chara/red_b1.png"),
									render.loadImage("img/chara/red_b2.png")
						  },
						  {
									render.loadImage("img/chara/red_l1.png"),
									render.loadImage("img/chara/red_l2.png")
						  },
						  {
									render.loadImage("img/chara/red_f1.png"),
									render.loadImage("img/chara/red_f2.png")
						  }
				};
			}
			return redSoldierImages;
		}
		else if(pid.equals(PlayerId.Id2))
		{
			if(blueSoldierImages == null)
			{
				blueSoldierImages = new Image[][] {
						  {
									render.loadImage("img/chara/blue_r1.png"),
									render.loadImage("img/chara/blue_r2.png")
						  },
						  {
									render.loadImage("img/chara/blue_b1.png"),
									render.loadImage("img/chara/blue_b2.png")
						  },
						  {
									render.loadImage("img/chara/blue_l1.png"),
									render.loadImage("img/chara/blue_l2.png")
						  },
						  {
									render.loadImage("img/chara/blue_f1.png"),
									render.loadImage("img/chara/blue_f2.png")
						  }
				};
			}
			return blueSoldierImages;
		}
		else if(pid.equals(PlayerId.Id3))
		{
			if(greenSoldierImages == null)
			{
				greenSoldierImages = new Image[][] {
						  {
									render.loadImage("img/chara/green_r1.png"),
									render.loadImage("img/chara/green_r2.png")
						  },
						  {
									render.loadImage("img/chara/green_b1.png"),
									render.loadImage("img/chara/green_b2.png")
						  },
						  {
									render.loadImage("img/chara/green_l1.png"),
									render.loadImage("img/chara/green_l2.png")
						  },
						  {
									render.loadImage("img/chara/green_f1.png"),
									render.loadImage("img/chara/green_f2.png")
						  }
				};
			}
			return greenSoldierImages;
		}
		else
		{
			// Reached for any pid other than Id1, Id2 or Id3, so all such ids share the yellow
			// array.
			if(yellowSoldierImages == null)
			{
				yellowSoldierImages = new Image[][] {
						  {
									render.loadImage("img/chara/yellow_r1.png"),
									render.loadImage("img/chara/yellow_r2.png")
						  },
						  {
									render.loadImage("img/chara/yellow_b1.png"),
									render.loadImage("img/chara/yellow_b2.png")
						  },
						  {
									render.loadImage("img/chara/yellow_l1.png"),
									render.loadImage("img/chara/yellow_l2.png")
						  },
						  {
									render.loadImage("img/chara/yellow_f1.png"),
									render.loadImage("img/chara/yellow_f2.png")
						  }
				};
			}
			return yellowSoldierImages;
		}
	}

	/**
	 * カーソルの画像を読み込みます
	 */
	public static Image[] loadCursol(Renderer render)
	{
		if(cursols == null)
		{
			// Filled slot by slot instead of with an initializer, in the same colour order as
			// castles.
			cursols = new Image[4];

			cursols[0] = render
					  .loadImage("img/cursol/selectionEffect_red.png");
			cursols[1] = render
					  .loadImage("img/cursol/selectionEffect_blue.png");
			cursols[2] = render
					  .loadImage("img/cursol/selectionEffect_green.png");
			cursols[3] = render
					  .loadImage("img/cursol/selectionEffect_yellow.png");
		}
		return cursols;
	}

	/**
	 * キングの画像を読み込みます
	 */
	public static Image[][] loadKingImages(Renderer render, PlayerId pid)
	{
		// Chooses the colour the same way as loadCharaImages, and each colour again has a separate
		// cache.
		if(pid.equals(PlayerId.Id1))
		{
			if(redKingImages == null)
			{
				redKingImages = new Image[][] {
						  {
									render.loadImage("img/king/king_red_r1.png"),
									render.loadImage("img/king/king_red_r2.png")
						  },
						  {
									render.loadImage("img/king/king_red_b1.png"),
									render.loadImage("img/king/king_red_b2.png")
						  },
						  {
									render.loadImage("img/king/king_red_l1.png"),
									render.loadImage("img/king/king_red_l2.png")
						  },
						  {
									render.loadImage("img/king/king_red_f1.png"),
									render.loadImage("img/king/king_red_f2.png")
						  }
				};
			}
			return redKingImages;
		}
		else if(pid.equals(PlayerId.Id2))
		{
			if(blueKingImages == null)
			{
				blueKingImages = new Image[][] {
						  {
									render.loadImage(
											  "img/king/king_blue_r1.png"),
									render.loadImage(
											  "img/king/king_blue_r2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_blue_b1.png"),
									render.loadImage(
											  "img/king/king_blue_b2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_blue_l1.png"),
									render.loadImage(
											  "img/king/king_blue_l2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_blue_f1.png"),
									render.loadImage(
											  "img/king/king_blue_f2.png")
						  }
				};
			}
			return blueKingImages;
		}
		else if(pid.equals(PlayerId.Id3))
		{
			if(greenKingImages == null)
			{
				greenKingImages = new Image[][] {
						  {
									render.loadImage(
											  "img/king/king_green_r1.png"),
									render.loadImage(
											  "img/king/king_green_r2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_green_b1.png"),
									render.loadImage(
											  "img/king/king_green_b2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_green_l1.png"),
									render.loadImage(
											  "img/king/king_green_l2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_green_f1.png"),
									render.loadImage(
											  "img/king/king_green_f2.png")
						  }
				};
			}
			return greenKingImages;
		}
		else
		{
			// Fallback for any id that is not Id1, Id2 or Id3.
			if(yellowKingImages == null)
			{
				yellowKingImages = new Image[][] {
						  {
									render.loadImage(
											  "img/king/king_yellow_r1.png"),
									render.loadImage(
											  "img/king/king_yellow_r2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_yellow_b1.png"),
									render.loadImage(
											  "img/king/king_yellow_b2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_yellow_l1.png"),
									render.loadImage(
											  "img/king/king_yellow_l2.png")
						  },
						  {
									render.loadImage(
											  "img/king/king_yellow_f1.png"),
									render.loadImage(
											  "img/king/king_yellow_f2.png")
						  }
				};
			}
			return yellowKingImages;
		}
	}

	/**
	 * 地面の画像を読み込みます
	 */
	public static Image[] loadTile(Renderer render)
	{
		if(tiles == null) // 初期化されていなければ読み込む
		{
			// 四色とグレー
			tiles = new Image[] {
					  render.loadImage("img/tile/tile_red.png"),
					  render.loadImage("img/tile/tile_blue.png"),
					  render.loadImage("img/tile/tile_green.png"),
					  render.loadImage("img/tile/tile_yellow.png"),
					  render.loadImage("img/tile/tile_gray.png")
			};
		}
		return tiles;
	}

	/**
	 * 残り時間の画像を読み込みます
	 */
	public static Image[] loadTimeImages(Renderer render)
	{
		if(timeImages == null)
		{
			// The order of entries fixes the digit-to-index mapping that the timeImages field
			// relies on.
			timeImages = new Image[] {
					  render.loadImage("img/etc/t0.png"),
					  render.loadImage("img/etc/t1.png"),
					  render.loadImage("img/etc/t2.png"),
					  render.loadImage("img/etc/t3.png"),
					  render.loadImage("img/etc/t4.png"),
					  render.loadImage("img/etc/t5.png"),
					  render.loadImage("img/etc/t6.png"),
					  render.loadImage("img/etc/t7.png"),
					  render.loadImage("img/etc/t8.png"),
					  render.loadImage("img/etc/t9.png"),
					  render.loadImage("img/etc/time.png")
			};
		}
		return timeImages;
	}

	/**
	 * 引数のレンダラについて、レンダラだけを引数に取るload系メソッドを呼び出し、画像をメモリにロードします
	 */
	public static void prefetchLoad(Renderer render)
	{
		// getMethods returns only public methods, including those inherited from Object, but none
		// of the Object methods starts with load, so only this class's loaders are tried.
		for(Method method : ImageLoader.class.getMethods())
		{
			if(method.getName().startsWith("load"))
			{
				try
				{
					// Invoked as static with the renderer as the only argument. loadCharaImages
					// and loadKingImages take two parameters, so the call throws
					// IllegalArgumentException for them; it is caught and ignored, and their
					// caches fill on first real use. An exception thrown inside a loader arrives
					// as InvocationTargetException and is ignored too, so the loop goes on to the
					// next method.
					method.invoke(null, render);
				}
				catch(IllegalArgumentException e)
				{}
				catch(IllegalAccessException e)
				{}
				catch(InvocationTargetException e)
				{}
			}
		}
	}

	/**
	 * インスタンス化を禁止
	 */
	private ImageLoader()
	{

	}

}
