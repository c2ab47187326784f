/*
 * Follows proverbs through the shipped database: the name list, one proverb's view with stepping,
 * resizing, saving and sharing, the favourites list and view, and the rule for copying the
 * database. Helpers chain screens by popping each started intent with nextStarted, checking its
 * target and building that activity from it, so savedFirst saves the first proverb and hands back
 * the favourites screen. Robolectric gives each test a fresh application, so favourites start
 * empty.
 */
package com.lannevio.amthalmeaning;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProverbsTest {
	/**
	 * Title of the list's first row, position 0.
	 */
	private static final String FIRST = "الوقت كالسيف إن لم تقطعه قطعك";
	private static final String FIRST_MEANING = "الوقت ثمين، فإن لم يستغله الإنسان فيما ينفعه ضاع عليه وعاد ذلك بالضرر عليه.";
	/**
	 * Title reached at the end of stepping forward.
	 */
	private static final String LAST = "رجع بخفي حنين";
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Fails unless the next started intent targets expected, and returns it so its extras can be
	 * read or its screen built.
	 */
	private Intent nextStarted(Class<? extends Activity> expected) {
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(expected.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private static ListView list(Activity activity, int id) {
		return (ListView) activity.findViewById(id);
	}

	private static String text(Activity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	// minus makes the meaning smaller, plus larger again
	private static void assertResizes(Activity activity) {
		TextView meaning = (TextView) activity.findViewById(R.id.maintextview);
		// Sizes are in pixels; only their order is checked, not the step.
		float start = meaning.getTextSize();
		activity.findViewById(R.id.img_minus).performClick();
		float smaller = meaning.getTextSize();
		assertTrue(smaller < start);
		activity.findViewById(R.id.img_plus).performClick();
		assertTrue(meaning.getTextSize() > smaller);
	}

	// opens the proverb at this position of the list, as a tap on NameResult does
	private LastResult proverb(int position) {
		NameResult names = Robolectric.setupActivity(NameResult.class);
		shadowOf(list(names, R.id.mainListView3)).performItemClick(position);
		// The tap's intent carries the position, so LastResult opens on that proverb.
		return Robolectric.buildActivity(LastResult.class, nextStarted(LastResult.class)).setup().get();
	}

	// saves the first proverb from its view, then opens the favourites as its favlay button does
	private FavResult savedFirst() {
		LastResult proverb = proverb(0);
		// Saving starts nothing, so the intent popped next is the one img_fav starts, and the list
		// is built after exactly one save.
		proverb.findViewById(R.id.img_addfav).performClick();
		proverb.findViewById(R.id.img_fav).performClick();
		return Robolectric.buildActivity(FavResult.class, nextStarted(FavResult.class)).setup().get();
	}

	@Test
	public void listShowsShippedProverbsAndTapOpensOne() {
		NameResult names = Robolectric.setupActivity(NameResult.class);
		ListView list = list(names, R.id.mainListView3);
		// Nine rows as shipped, in database order.
		assertEquals(9, list.getAdapter().getCount());
		assertEquals(FIRST, list.getAdapter().getItem(0));
		shadowOf(list).performItemClick(2);
		// The position extra equals the tapped row.
		assertEquals(2, nextStarted(LastResult.class).getIntExtra("position", -1));
		names.findViewById(R.id.img_back1).performClick();
		assertTrue(names.isFinishing());
	}

	@Test
	public void proverbStepsResizesSavesOnceAndShares() {
		LastResult proverb = proverb(0);
		assertEquals(FIRST, text(proverb, R.id.txtHeader));
		assertEquals(FIRST_MEANING, text(proverb, R.id.maintextview));

		// Stepping back from the first proverb keeps it shown rather than wrapping to the end.
		proverb.findViewById(R.id.img_pre).performClick();
		assertEquals(FIRST, text(proverb, R.id.txtHeader));
		proverb.findViewById(R.id.img_next).performClick();
		assertEquals("رب أخ لك لم تلده أمك", text(proverb, R.id.txtHeader));
		// Nine more presses from the second proverb end on LAST.
		for (int i = 0; i < 9; i++) proverb.findViewById(R.id.img_next).performClick();
		assertEquals(LAST, text(proverb, R.id.txtHeader));
		assertEquals("يقال لمن عاد خائبا لم ينل ما أراد.", text(proverb, R.id.maintextview));

		assertResizes(proverb);

		proverb.findViewById(R.id.img_addfav).performClick();
		// The first save shows the added toast; saving the same title again shows a different one,
		// as the title is saved already.
		assertEquals("تنبيه\n\nتم الاضافة الى المفضلة", ShadowToast.getTextOfLatestToast());
		proverb.findViewById(R.id.img_addfav).performClick();
		assertEquals("تنبيه\n\nتم الاضافة من قبل", ShadowToast.getTextOfLatestToast());

		proverb.findViewById(R.id.img_share).performClick();
		Intent chooser = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// The share intent travels inside a chooser as EXTRA_INTENT; its text is the title, a
		// newline, then the meaning.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(LAST + "\nيقال لمن عاد خائبا لم ينل ما أراد.", share.getStringExtra(Intent.EXTRA_TEXT));

		proverb.findViewById(R.id.img_fav).performClick();
		// Only the intent's target is checked; the favourites screen is not built.
		nextStarted(FavResult.class);
		proverb.findViewById(R.id.img_back3).performClick();
		assertTrue(proverb.isFinishing());
	}

	@Test
	public void savedProverbIsListedAndOpens() {
		ListView list = list(savedFirst(), R.id.mainListView5);
		// One row, from the single save in savedFirst.
		assertEquals(1, list.getAdapter().getCount());
		assertEquals(FIRST, list.getAdapter().getItem(0));
		shadowOf(list).performItemClick(0);
		// The Temptitle extra carries the title itself, not a position.
		assertEquals(FIRST, nextStarted(FavLastResult.class).getStringExtra("Temptitle"));
	}

	@Test
	public void favouriteShowsResizesSharesAndIsRemoved() {
		shadowOf(list(savedFirst(), R.id.mainListView5)).performItemClick(0);
		FavLastResult favourite = Robolectric.buildActivity(FavLastResult.class, nextStarted(FavLastResult.class)).setup().get();
		assertEquals(FIRST, text(favourite, R.id.txtHeader2));
		assertEquals(FIRST_MEANING, text(favourite, R.id.maintextview));

		assertResizes(favourite);

		favourite.findViewById(R.id.img_share2).performClick();
		Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(FIRST + "\n" + FIRST_MEANING, share.getStringExtra(Intent.EXTRA_TEXT));

		// Back starts FavResult but leaves this screen live, so the removal can still be pressed.
		favourite.findViewById(R.id.img_back4).performClick();
		nextStarted(FavResult.class);
		favourite.findViewById(R.id.img_remfav).performClick();
		assertEquals("تنبيه\n\nتم حذف القصيدة من المفضلة", ShadowToast.getTextOfLatestToast());
		// Removing finishes the screen and starts a new FavResult, whose list, read afresh from
		// the Fav table, is now empty.
		assertTrue(favourite.isFinishing());
		FavResult after = Robolectric.buildActivity(FavResult.class, nextStarted(FavResult.class)).setup().get();
		assertEquals(0, list(after, R.id.mainListView5).getAdapter().getCount());
	}

	@Test
	public void databaseIsCopiedOnlyWhenMissingOrOfAnotherVersion() {
		savedFirst();
		// three opens, one copy: the copy's toast and the save's
		assertEquals(2, ShadowToast.shownToastCount());
		// Storing another "version" in the default preferences makes the next open copy the
		// shipped database again.
		PreferenceManager.getDefaultSharedPreferences(app).edit().putString("version", "0").commit();
		FavResult recopied = Robolectric.setupActivity(FavResult.class);
		assertEquals("يتم نسخ البيانات", ShadowToast.getTextOfLatestToast());
		// The new copy has no favourites, so the saved proverb is gone.
		assertEquals(0, list(recopied, R.id.mainListView5).getAdapter().getCount());
	}
}
