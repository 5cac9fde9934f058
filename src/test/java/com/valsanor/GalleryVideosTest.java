/*
 * Checks the Gallery and Videos tabs against the stub server. It covers the cell counts, the
 * picture each cell ends with, the screens a tap opens, tab moves by swipe and header arrow, and
 * how ApplicationBitmapManager treats a reused cell. Pictures are told apart by bitmap width, here
 * 80, 60 and 70 pixels. A cell counts as loaded once its progress bar is GONE.
 */
package com.valsanor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvenix.GalleryGroup;
import com.jalvenix.VideoGroup;
import com.zaltato.librarymsspro.ApplicationBitmapManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.nio.file.Files;
import java.nio.file.Path;

public class GalleryVideosTest extends AppTest {

	static View cell(GridView grid, int position) {
		// A null convertView asks the adapter for a new cell rather than a recycled one.
		return grid.getAdapter().getView(position, null, grid);
	}

	static int pictureWidth(View cell) {
		ImageView image = (ImageView) cell.findViewById(R.id.gridImage);
		// Returns 0 when the drawable is not a bitmap, for example while nothing has been set yet.
		return image.getDrawable() instanceof BitmapDrawable
				? ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() : 0;
	}

	static boolean showsNoImage(ImageView image) {
		return image.getDrawable() != null
				&& shadowOf(image.getDrawable()).getCreatedFromResId() == R.drawable.noimage;
	}

	static boolean loaded(View cell) {
		// loadBitmap hides the bar on a cache hit, and after a download for the view's current url
		// ends, whether it succeeded or failed.
		return cell.findViewById(R.id.progressBar).getVisibility() == View.GONE;
	}

	@Test
	public void galleryShowsACellPerPictureAndNoImageForAMissingOne() throws Exception {
		Path content = serveCopy();
		Path api = content.resolve("valsanor/users/galleryapis");
		// Pointing the second picture at a file the server lacks makes its download fail, so that
		// cell gets the noimage drawable.
		Files.writeString(api, Files.readString(api).replace("final.png", "lost.png"));
		startApp();
		tab(1);
		GridView grid = (GridView) current(GalleryGroup.group).findViewById(R.id.grid_view);
		assertEquals(2, grid.getAdapter().getCount());
		View hall = cell(grid, 0), lost = cell(grid, 1);
		await(() -> loaded(hall) && loaded(lost));
		assertEquals(80, pictureWidth(hall));
		assertTrue(showsNoImage((ImageView) lost.findViewById(R.id.gridImage)));
	}

	@Test
	public void aTappedPictureOpensInTheTabAndBackReturnsToTheGrid() throws Exception {
		startApp();
		tab(1);
		GridView grid = (GridView) current(GalleryGroup.group).findViewById(R.id.grid_view);
		grid.performItemClick(cell(grid, 1), 1, 0);
		ExtendedGallery page = (ExtendedGallery) current(GalleryGroup.group);
		assertEquals("The national final", ((TextView) page.findViewById(R.id.imagecaption)).getText().toString());
		ImageView picture = (ImageView) page.findViewById(R.id.extendedimage);
		await(() -> picture.getDrawable() instanceof BitmapDrawable);
		assertEquals(60, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
		// Back through GalleryGroup reattaches the grid and drops the picture screen's views.
		page.onBackPressed();
		assertTrue(grid.isAttachedToWindow());
		assertFalse(picture.isAttachedToWindow());
	}

	@Test
	public void videosShowThumbnailsAndATapPlaysTheVideo() throws Exception {
		startApp();
		tab(2);
		GridView grid = (GridView) current(VideoGroup.group).findViewById(R.id.grid_view1);
		View forms = cell(grid, 0);
		await(() -> loaded(forms));
		assertEquals(70, pictureWidth(forms));
		grid.performItemClick(cell(grid, 1), 1, 0);
		// A video tap records a started intent for ExtendedVideo, so the test builds that screen
		// from the recorded intent itself.
		Intent started = nextStarted();
		assertEquals(ExtendedVideo.class.getName(), started.getComponent().getClassName());
		ExtendedVideo video = Robolectric.buildActivity(ExtendedVideo.class, started).setup().get();
		assertEquals("Sparring", ((TextView) video.findViewById(R.id.imagecaption)).getText().toString());
		assertEquals("https://www.youtube.com/embed/valsanor-sparring",
				url(video.findViewById(R.id.youtube_view)));
	}

	@Test
	public void swipesAndHeaderArrowsMoveToTheNeighbourTabs() {
		startApp();
		tab(1);
		// A positive dx is a right-to-left swipe, direction 3, which moves one tab on; a negative
		// dx moves one tab back.
		swipe(current(GalleryGroup.group), 200);
		assertTab(2);
		swipe(current(VideoGroup.group), 200);
		assertTab(3);
		tab(2);
		swipe(current(VideoGroup.group), -200);
		assertTab(1);
		swipe(current(GalleryGroup.group), -200);
		assertTab(0);
		tab(1);
		click(TabHome.next);
		assertTab(2);
		click(TabHome.next);
		assertTab(3);
		tab(2);
		click(TabHome.back);
		assertTab(1);
		click(TabHome.back);
		assertTab(0);
	}

	@Test
	public void aCellKeepsTheLastUrlAskedAndLoadedPicturesAreReused() throws Exception {
		String picture = "http://blog.sportsclub.example/pictures/reused.png";
		Path content = serveCopy();
		Files.copy(content.resolve("pictures/hall.png"), content.resolve("pictures/reused.png"));
		TabHome tabs = startApp();
		View first = tabs.getLayoutInflater().inflate(R.layout.gridview_items, null);
		View second = tabs.getLayoutInflater().inflate(R.layout.gridview_items, null);
		// The first load caches reused.png, and then the file is deleted, so from here on only the
		// cache can supply that picture.
		load(picture, first);
		await(() -> loaded(first));
		Files.delete(content.resolve("pictures/reused.png"));
		load("http://blog.sportsclub.example/pictures/slow.png", second);
		// The second cell asks for slow.png and at once for reused.png; the cache answers
		// synchronously with the 80-pixel picture and hides the bar.
		load(picture, second);
		assertEquals(80, pictureWidth(second));
		assertTrue(loaded(second));
		// The slow.png result, whenever it is posted, no longer matches the cell's last url and is
		// dropped, so the width stays 80.
		for (int i = 0; i < 30; i++) {
			Thread.sleep(10);
			idle();
		}
		assertEquals(80, pictureWidth(second));
	}

	static void load(String url, View cell) {
		ApplicationBitmapManager.INSTANCE.loadBitmap(url, (ImageView) cell.findViewById(R.id.gridImage),
				(ProgressBar) cell.findViewById(R.id.progressBar));
	}
}
