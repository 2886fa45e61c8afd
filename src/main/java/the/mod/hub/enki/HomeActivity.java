/*
 * Builds and runs the home screen. onCreate sets the content view, then initViews looks up the
 * view fields by computed ids, opens three private SharedPreferences stores and attaches click
 * listeners, and applyTheme colours the widgets, fills text from stored settings and places
 * ProgressListFragment in the main frame. Views, preferences and the dialog builder sit in
 * instance fields. Other code reaches them through static getters that take the activity as an
 * Object and return the field or null, depending on a guard() result. checkUpgrade shows a
 * non-cancelable dialog when a stored number exceeds 1.1, adjustCardWidth resizes two views, and
 * the back key opens a custom exit dialog.
 */
package the.mod.hub.enki;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeActivity extends AppCompatActivity {
	/**
	 * Inside this class the table reaches code only through _keyTable(), always passed to a decode
	 * call with two index numbers and a third number. Those index pairs, (0,1), (1,2), (3,2),
	 * (5,1), (6,2), (8,3), (11,16), (27,7), (34,6), (40,7), (47,4), (51,5), line up end to end:
	 * each start equals the previous start plus count, and the last ends at 56, the table length.
	 * Adding or removing entries shifts every later pair.
	 */
	private static final short[] keyTable = {
		2430,
		2207,
		2207,
		1016,
		1008,
		1888,
		2886,
		2894,
		2601,
		2623,
		2597,
		2436,
		2448,
		2439,
		2439,
		2530,
		2450,
		2448,
		2439,
		2438,
		2443,
		2433,
		2454,
		2443,
		2445,
		2444,
		2449,
		3041,
		3058,
		3045,
		3044,
		3070,
		3064,
		3065,
		2836,
		2837,
		2830,
		2835,
		2841,
		2847,
		3264,
		3272,
		3294,
		3294,
		3276,
		3274,
		3272,
		830,
		769,
		788,
		799,
		290,
		269,
		270,
		274,
		260
	};
	/**
	 * The view fields stay null until initViews assigns them, so a getter called before that
	 * returns null even when its guard passes.
	 */
	private LinearLayout layoutMain;
	private LinearLayout layoutBanner;
	private LinearLayout layoutCard1;
	private LinearLayout layoutCard2;
	private LinearLayout layoutCard3;
	private ImageView iconCard3;
	private TextView textTitle;
	private ImageView iconHeader;
	private TextView textSubtitle;
	private LinearLayout layoutRow1;
	private LinearLayout layoutRow2;
	private LinearLayout layoutPanel;
	private ImageView iconPanel;
	private LinearLayout layoutFooter1;
	private LinearLayout layoutFooter2;
	private LinearLayout layoutDrawer;
	private LinearLayout layoutDrawer2;
	private ImageView iconDrawer;
	private TextView textDrawer;
	private ImageView iconBadge;
	private TextView textBadge;
	private ImageView iconTile;
	private TextView textTile;
	private ImageView iconTile2;
	/**
	 * Kept for the activity's lifetime and reused by checkUpgrade, which sets title, message and
	 * both buttons again before each create(); onBackPressed builds its own dialog instead.
	 */
	private AlertDialog.Builder dialogBuilder;
	/**
	 * Opened in initViews with MODE_PRIVATE. prefsMain feeds checkUpgrade's version number and
	 * message, and prefsSettings feeds applyTheme's mode flag and subtitle.
	 */
	private SharedPreferences prefsMain;
	private SharedPreferences prefsSettings;
	private SharedPreferences prefsCache;
	private TextView textFooter;
	private ImageView iconFooter;
	private TextView textFooter2;

	private HashMap<String,Object> settingsMap = new HashMap();
	/**
	 * Starts as the same default text that the lookups below use as their fallback value.
	 */
	private String versionTag = WidgetCalls.defaultText();

	private double ratio = 0;

	private HashMap<String,Object> itemMap = new HashMap();
	private ArrayList<HashMap<String,Object>> itemList = new ArrayList();
	private ArrayList<HashMap<String,Object>> historyList = new ArrayList();
	private Intent intentMain = new Intent();

	private Intent intentSecondary = new Intent();

	//Initialize UI Elements
	// Each view id is a constant XOR-ed with the hashes of key objects.
	private void initViews(final Bundle savedInstanceState) {
		// A non-null result of another widget class fails the cast here with ClassCastException,
		// so ids and field types must change together.
		layoutMain = (LinearLayout) ViewCalls.findView(this, 0x7f08c645 ^ 0x1bca ^ resolveId(TextCalls.mainLayoutKey()));
		layoutBanner = (LinearLayout) ViewCalls.findView(this, 0x7f08671f ^ 0xc62 ^ 0x1242 ^ resolveId(ActivityCalls.bannerKey()) ^ resolveId(TextCalls.bannerMask()));
		// TextCalls.sharedKey() also feeds iconBadge's id and the rate row's id in onBackPressed,
		// so changing what it returns moves all three ids at once.
		layoutCard2 = (LinearLayout) ViewCalls.findView(this, 0x7f12c3cd ^ 0x25f6 ^ 0x2094 ^ resolveId(TextCalls.sharedKey()));
		layoutCard1 = (LinearLayout) ViewCalls.findView(this, 0x7f08550b ^ 0x2112 ^ 0x96e ^ 0x130d ^ resolveId(TextCalls.cardOneKey()) ^ resolveId(ActivityCalls.cardOneMask()));
		layoutCard3 = (LinearLayout) ViewCalls.findView(this, 0x7f12b1dd ^ 0xaea ^ resolveId(TextCalls.cardThreeKey()));
		iconCard3 = (ImageView) ViewCalls.findView(this, 0x7f1298c8 ^ 0x12c5 ^ 0x2617 ^ 0x1106 ^ resolveId(TextCalls.cardIconKey()));
		textSubtitle = (TextView) ViewCalls.findView(this, 0x7f083e44 ^ 0x25ff ^ resolveId(WidgetCalls.subtitleKey()) ^ resolveId(WidgetCalls.subtitleMask()));
		iconHeader = (ImageView) ViewCalls.findView(this, 0x7f1282b8 ^ 0xdc9 ^ 0x243b ^ resolveId(TextCalls.headerIconKey()));
		layoutRow1 = (LinearLayout) ViewCalls.findView(this, 0x7f081b74 ^ 0x1a94 ^ resolveId(WidgetCalls.rowOneKey()) ^ resolveId(WidgetCalls.rowOneMask()));
		layoutRow2 = (LinearLayout) ViewCalls.findView(this, 0x7f081be2 ^ 0x1242 ^ resolveId(TextCalls.rowTwoKey()) ^ resolveId(WidgetCalls.rowTwoMask()));
		textTitle = (TextView) ViewCalls.findView(this, 0x7f084d74 ^ 0x24eb ^ 0x151e ^ 0x1437 ^ resolveId(ViewCalls.titleKey()) ^ resolveId(TextCalls.titleMask()));
		iconPanel = (ImageView) ViewCalls.findView(this, 0x7f080f9d ^ 0x1ede ^ resolveId(TextCalls.panelIconKey()) ^ resolveId(TextCalls.panelIconMask()));
		layoutPanel = (LinearLayout) ViewCalls.findView(this, 0x7f12c836 ^ 0x10d ^ resolveId(ViewCalls.panelKey()));
		layoutFooter1 = (LinearLayout) ViewCalls.findView(this, 0x7f127109 ^ 0x678 ^ 0x26a2 ^ 0x2236 ^ resolveId(ActivityCalls.footerOneKey()) ^ resolveId(TextCalls.footerOneMask()));
		layoutFooter2 = (LinearLayout) ViewCalls.findView(this, 0x7f085b7c ^ 0x21b0 ^ resolveId(ActivityCalls.footerTwoKey()) ^ resolveId(TextCalls.footerTwoMask()));
		layoutDrawer2 = (LinearLayout) ViewCalls.findView(this, 0x7f12a088 ^ 0x604 ^ 0x1d6e ^ resolveId(TextCalls.drawerTwoKey()));
		layoutDrawer = (LinearLayout) ViewCalls.findView(this, 0x7f08642f ^ 0x1c94 ^ 0x1bab ^ 0xccf ^ resolveId(ActivityCalls.drawerKey()) ^ resolveId(ActivityCalls.drawerMask()));
		iconDrawer = (ImageView) ViewCalls.findView(this, 0x7f08715e ^ 0x1790 ^ 0x6d1 ^ 0x1b6a ^ resolveId(ActivityCalls.drawerIconKey()) ^ resolveId(TextCalls.drawerIconMask()));
		textDrawer = (TextView) ViewCalls.findView(this, 0x7f12d575 ^ 0xfcd ^ 0x1f50 ^ resolveId(ActivityCalls.drawerTextKey()));
		iconFooter = (ImageView) ViewCalls.findView(this, 0x7f129427 ^ 0x20c7 ^ 0x1822 ^ resolveId(ViewCalls.footerIconKey()));
		textFooter2 = (TextView) ViewCalls.findView(this, 0x7f126dc0 ^ 0x1c1 ^ 0x1221 ^ 0x1758 ^ resolveId(ViewCalls.footerTextKey()) ^ resolveId(TextCalls.footerTextMask()));
		iconBadge = (ImageView) ViewCalls.findView(this, 0x7f080301 ^ 0x452 ^ resolveId(TextCalls.sharedKey()) ^ resolveId(TextCalls.badgeIconMask()));
		textBadge = (TextView) ViewCalls.findView(this, 0x7f087477 ^ 0x411 ^ 0xc7a ^ resolveId(TextCalls.badgeTextKey()) ^ resolveId(WidgetCalls.badgeTextMask()));
		iconTile = (ImageView) ViewCalls.findView(this, 0x7f086541 ^ 0x10e8 ^ resolveId(TextCalls.tileIconKey()) ^ resolveId(ActivityCalls.tileIconMask()));
		textFooter = (TextView) ViewCalls.findView(this, 0x7f12d8b7 ^ 0x1890 ^ resolveId(WidgetCalls.footerKey()));
		iconTile2 = (ImageView) ViewCalls.findView(this, 0x7f1269ca ^ 0xb63 ^ resolveId(ViewCalls.secondTileKey()) ^ resolveId(ActivityCalls.secondTileMask()));
		textTile = (TextView) ViewCalls.findView(this, 0x7f080294 ^ 0x1abd ^ 0x26ab ^ 0x2702 ^ resolveId(WidgetCalls.tileTextKey()) ^ resolveId(TextCalls.tileTextMask()));
		dialogBuilder = new AlertDialog.Builder(this);
		// Each store name is decoded from its own slice of keyTable; prefsMain uses
		// ActivityCalls.decode, while prefsCache and prefsSettings use ViewCalls.decode.
		prefsMain = ActivityCalls.getSharedPreferences(this, ActivityCalls.decode(_keyTable(), 0, 1, 2335), Activity.MODE_PRIVATE);
		prefsCache = ActivityCalls.getSharedPreferences(this, ViewCalls.decode(_keyTable(), 1, 2, 2301), Activity.MODE_PRIVATE);
		prefsSettings = ActivityCalls.getSharedPreferences(this, ViewCalls.decode(_keyTable(), 3, 2, 904), Activity.MODE_PRIVATE);
	
		
		// Click listeners for the home screen controls.
		ActivityCalls.setLayoutClickListener(getLayoutCard3(this), new ShareClickListener(this));
		// Most targets come through the static getters, so a failed guard hands null to the
		// listener helper; iconHeader is read from its field directly. Each listener receives this
		// activity.
		TextCalls.setImageClickListener(getIconPanel(this), new ViewStyleClickListener(this));
		ActivityCalls.setLayoutClickListener(getLayoutPanel(this), new ModeOneClickListener(this));
		ActivityCalls.setLayoutClickListener(getLayoutFooter1(this), new ModeTwoClickListener(this));
		ActivityCalls.setLayoutClickListener(getLayoutFooter2(this),  new ThemeSwitchListener(this));
		ActivityCalls.setLayoutClickListener(getLayoutDrawer2(this), new ModeThreeClickListener(this));
		ActivityCalls.setLayoutClickListener(getLayoutDrawer(this), new NightThemeListener(this));
		TextCalls.setImageClickListener(iconHeader, new NavClickListener(this));
	}

	/**
	 * Reads the preference and view fields that initViews assigns, so it must run after initViews,
	 * as onCreate arranges.
	 */
	private void applyTheme() {
		// The first result is tested against the default text, and only on a match is layoutCard2
		// hidden. INVISIBLE keeps the card's space in the layout.
		String extra = ViewCalls.readExtra(TextCalls.getIntent(this), TextCalls.decode(_keyTable(), 5, 1, 1794));
		String defaultText = WidgetCalls.defaultText();
		if (WidgetCalls.textEquals(extra, defaultText)) {
			WidgetCalls.setVisibility(HomeActivity.getLayoutCard2(this), View.INVISIBLE);
		}
		ActivityCalls.prepare(this);
		SharedPreferences preferences = HomeActivity.getPrefsSettings(this);
		String modeKey = TextCalls.decode(_keyTable(), 6, 2, 2870);
		// The key string doubles as the expected value: the stored entry under modeKey is compared
		// with modeKey itself, and a missing entry falls back to defaultText before the
		// comparison.
		if (WidgetCalls.textEquals(WidgetCalls.getString(preferences, modeKey, defaultText), modeKey)) {
			ActivityCalls.applySavedState(this);
		}
		WidgetCalls.finishSetup(this);
		// The subtitle shows the prefsSettings value under a second decoded key, or defaultText
		// when that entry is absent.
		TextCalls.setText(HomeActivity.getTextSubtitle(this), WidgetCalls.getString(HomeActivity.getPrefsSettings(this), ActivityCalls.decode(_keyTable(), 8, 3, 2635), defaultText));
		// -16718218 is 0xFF00E676 in hex; the other four text views get 0xffffffff.
		ActivityCalls.setTextColor(HomeActivity.getTextDrawer(this), -16718218);
		ActivityCalls.setTextColor(HomeActivity.getTextFooter2(this), 0xffffffff);
		ActivityCalls.setTextColor(HomeActivity.getTextBadge(this), 0xffffffff);
		ActivityCalls.setTextColor(HomeActivity.getTextFooter(this), 0xffffffff);
		ActivityCalls.setTextColor(HomeActivity.getTextTile(this), 0xffffffff);
		// The title comes from the longest slice of the table, 16 entries starting at index 11.
		TextCalls.setText(HomeActivity.getTextTitle(this), TextCalls.decode(_keyTable(), 11, 16, 2498));
		// -16725933 is 0xFF00C853 in hex; the other five icons get 0xffffffff, and all six share
		// the mode from ViewCalls.filterMode().
		ViewCalls.setColorFilter(HomeActivity.getIconDrawer(this), -16725933, ViewCalls.filterMode());
		ViewCalls.setColorFilter(HomeActivity.getIconFooter(this), 0xffffffff, ViewCalls.filterMode());
		ViewCalls.setColorFilter(HomeActivity.getIconBadge(this), 0xffffffff, ViewCalls.filterMode());
		ViewCalls.setColorFilter(HomeActivity.getIconTile(this), 0xffffffff, ViewCalls.filterMode());
		ViewCalls.setColorFilter(HomeActivity.getIconTile2(this), 0xffffffff, ViewCalls.filterMode());
		ViewCalls.setColorFilter(HomeActivity.getIconPanel(this), 0xffffffff, ViewCalls.filterMode());
		// One fragment instance is used for both transactions on container R.id.main_frame. The first
		// one is pushed to the back stack with a null name.
		final ProgressListFragment progressListFragment = new ProgressListFragment();
		TextCalls.commit(WidgetCalls.addToBackStack(WidgetCalls.replaceFragment(ViewCalls.beginTransaction(ActivityCalls.getSupportFragmentManager(this)), R.id.main_frame, progressListFragment), null));

		// This second transaction is committed without addToBackStack, so only the first one
		// leaves a back-stack entry.
		TextCalls.commit(ActivityCalls.replaceFragment(ViewCalls.beginTransaction(ActivityCalls.getSupportFragmentManager(this)), R.id.main_frame, progressListFragment));
	
	}
	/**
	 * Each static getter casts obj to HomeActivity, so any other object raises ClassCastException.
	 * The field comes back only when that getter's guard test holds, otherwise null. Here
	 * WidgetCalls.guard() must be negative.
	 */
	public static TextView getTextDrawer(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).textDrawer;
		return null;
	}
	public static LinearLayout getLayoutBanner(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).layoutBanner;
		return null;
	}
	public static TextView getTextSubtitle(final Object obj){
		// Uses <= 0, so a guard result of zero still returns the view, unlike the < 0 test in
		// getTextDrawer.
		if (WidgetCalls.guard() <= 0)
			return ((HomeActivity) obj).textSubtitle;
		return null;
	}
	public static LinearLayout getLayoutCard1(final Object obj){
		if (Checks.guard() >= 0)
			return ((HomeActivity) obj).layoutCard1;
		return null;
	}
	public static LinearLayout getLayoutDrawer(final Object obj){
		if (Checks.guard() >= 0)
			return ((HomeActivity) obj).layoutDrawer;
		return null;
	}
	public static LinearLayout getLayoutFooter1(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).layoutFooter1;
		return null;
	}
	public static LinearLayout getLayoutFooter2(final Object obj){
		if (TextCalls.guard() >= 0)
			return ((HomeActivity) obj).layoutFooter2;
		return null;
	}
	public static LinearLayout getLayoutCard2(final Object obj){
		if (Checks.guard() >= 0)
			return ((HomeActivity) obj).layoutCard2;
		return null;
	}
	public static LinearLayout getLayoutCard3(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).layoutCard3;
		return null;
	}
	public static TextView getTextTile(final Object obj){
		if (TextCalls.guard() >= 0)
			return ((HomeActivity) obj).textTile;
		return null;
	}
	public static Intent getIntentMain(final Object obj){
		if (TextCalls.guard() >= 0)
			return ((HomeActivity) obj).intentMain;
		return null;
	}
	public static ImageView getIconTile(final Object obj){
		if (Checks.guard() >= 0)
			return ((HomeActivity) obj).iconTile;
		return null;
	}
	public static LinearLayout getLayoutPanel(final Object obj){
		// Uses > 0, so a guard result of zero returns null here, while the >= 0 getters return
		// their field for the same result.
		if (TextCalls.guard() > 0)
			return ((HomeActivity) obj).layoutPanel;
		return null;
	}
	public static TextView getTextFooter(final Object obj){
		if (TextCalls.guard() > 0)
			return ((HomeActivity) obj).textFooter;
		return null;
	}
	/**
	 * Returns 0 when the guard fails, and since x ^ 0 == x that term simply drops out of the XOR
	 * that builds an id: 0x7f08c645 ^ 0x1bca ^ 0 gives 0x7f08dd8f.
	 */
	public static int resolveId(final Object obj){
		if (WidgetCalls.guard() < 0)
			return WidgetCalls.hashOf(obj);
		return 0;
	}
	/**
	 * Hands back the static array itself, not a copy, so a caller writing into it changes what
	 * every later decode call reads.
	 */
	public static short[] _keyTable(){
		if (TextCalls.guard() >= 0)
			return keyTable;
		return null;
	}
	public static LinearLayout getLayoutDrawer2(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).layoutDrawer2;
		return null;
	}
	public static ImageView getIconFooter(final Object obj){
		if (WidgetCalls.guard() <= 0)
			return ((HomeActivity) obj).iconFooter;
		return null;
	}
	public static SharedPreferences getPrefsSettings(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).prefsSettings;
		return null;
	}
	public static TextView getTextTitle(final Object obj){
		if (Checks.guard() >= 0)
			return ((HomeActivity) obj).textTitle;
		return null;
	}
	/**
	 * The cast to Bundle accepts null, which is what onCreate passes on a fresh start; initViews
	 * runs only when WidgetCalls.guard() <= 0.
	 */
	public static void callInitViews(final Object obj, final Object savedInstanceState){
		if (WidgetCalls.guard() <= 0)
			((HomeActivity) obj).initViews((Bundle)savedInstanceState);
	}
	public static ImageView getIconTile2(final Object obj){
		if (Checks.guard() > 0)
			return ((HomeActivity) obj).iconTile2;
		return null;
	}
	public static Intent getIntentSecondary(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).intentSecondary;
		return null;
	}
	public static ImageView getIconPanel(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).iconPanel;
		return null;
	}
	public static ImageView getIconBadge(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).iconBadge;
		return null;
	}
	public static SharedPreferences getPrefsMain(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).prefsMain;
		return null;
	}
	/**
	 * applyTheme runs only when WidgetCalls.guard() is negative; onCreate calls this right after
	 * callInitViews.
	 */
	public static void callApplyTheme(final Object obj){
		if (WidgetCalls.guard() < 0)
			((HomeActivity) obj).applyTheme();
	}
	public static AlertDialog.Builder getDialogBuilder(final Object obj){
		if (ActivityCalls.guard() >= 0)
			return ((HomeActivity) obj).dialogBuilder;
		return null;
	}
	public static TextView getTextBadge(final Object obj){
		if (TextCalls.guard() > 0)
			return ((HomeActivity) obj).textBadge;
		return null;
	}
	public static TextView getTextFooter2(final Object obj){
		if (WidgetCalls.guard() < 0)
			return ((HomeActivity) obj).textFooter2;
		return null;
	}
	public static ImageView getIconDrawer(final Object obj){
		if (ActivityCalls.guard() > 0)
			return ((HomeActivity) obj).iconDrawer;
		return null;
	}
	/**
	 * Worked case: a stored value "1.2" parses to 1.2, which is above 1.1, so the dialog appears;
	 * "1.1" does not, because the test is strictly greater than.
	 */
	public void checkUpgrade() {		
		SharedPreferences preferences = HomeActivity.getPrefsMain(this);
		String versionKey = TextCalls.decode(_keyTable(), 27, 7, 2967);
		String defaultText = WidgetCalls.defaultText();
		if (TextCalls.parseDouble(WidgetCalls.getString(preferences, versionKey, defaultText)) > 1.1) {
			// INVISIBLE keeps card2's space, while the banner and card1 below are set to GONE and
			// give their space up.
			WidgetCalls.setVisibility(HomeActivity.getLayoutCard2(this), View.INVISIBLE);			
			TextCalls.setTitle(HomeActivity.getDialogBuilder(this), TextCalls.decode(_keyTable(), 34, 6, 2906));
			// The dialog message comes from prefsMain under a decoded key, falling back to
			// defaultText.
			ViewCalls.setMessage(HomeActivity.getDialogBuilder(this), WidgetCalls.getString(HomeActivity.getPrefsMain(this), ActivityCalls.decode(_keyTable(), 40, 7, 3245), defaultText));
			ViewCalls.setPositiveButton(HomeActivity.getDialogBuilder(this), ViewCalls.decode(_keyTable(), 47, 4, 881), new DialogShareListener(this));
			ViewCalls.setNegativeButton(HomeActivity.getDialogBuilder(this), WidgetCalls.decode(_keyTable(), 51, 5, 353), new DialogDismissListener(this));		
			// False is passed so that only the two buttons, with their DialogShareListener and
			// DialogDismissListener, close this dialog.
			TextCalls.setCancelable(HomeActivity.getDialogBuilder(this), false);
			WidgetCalls.show(TextCalls.create(HomeActivity.getDialogBuilder(this)));
			WidgetCalls.setVisibility(HomeActivity.getLayoutBanner(this), View.GONE);
			WidgetCalls.setVisibility(HomeActivity.getLayoutCard1(this), View.GONE);
		}
	
	}
	/**
	 * Shows layoutCard3 sized to its content, then gives the subtitle a fixed width of 100dp.
	 */
	public void adjustCardWidth() {
		// WRAP_CONTENT lets the card size to its content.
		WidgetCalls.setVisibility(HomeActivity.getLayoutCard3(this), View.VISIBLE);
		// The layout params object is changed in place and then written back through
		// WidgetCalls.setLayoutParams.
		ViewGroup.LayoutParams layoutParam3 = WidgetCalls.getLayoutParams(HomeActivity.getLayoutCard3(this));
		layoutParam3.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		layoutParam3.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		WidgetCalls.setLayoutParams(HomeActivity.getLayoutCard3(this), layoutParam3);	
		
		WidgetCalls.setTextVisibility(HomeActivity.getTextSubtitle(this), View.VISIBLE);
		// 100dp converted to pixels
		int targetWidth = (int)(100 * WidgetCalls.density(TextCalls.getDisplayMetrics(WidgetCalls.getResources(this))) + 0.5f);
		ViewGroup.LayoutParams layoutParam2 = WidgetCalls.getTextLayoutParams(HomeActivity.getTextSubtitle(this));
		layoutParam2.width = targetWidth;
		layoutParam2.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		TextCalls.setLayoutParams(HomeActivity.getTextSubtitle(this), layoutParam2);
	}
	@Override
	public void onBackPressed() {			
		// super.onBackPressed() is never called, so the back key only opens this dialog. A fresh
		// AlertDialog is built on each press instead of reusing dialogBuilder.
		AlertDialog alertDialog = TextCalls.create(new AlertDialog.Builder(this));
		// The layout id is computed the same way as in initViews, and it is inflated with a null
		// parent.
		View view = ActivityCalls.inflate(WidgetCalls.getLayoutInflater(this), 0x7f0b0cec ^ 0x7bd ^ 0xb48 ^ resolveId(WidgetCalls.exitLayoutKey()) ^ resolveId(WidgetCalls.exitLayoutMask()), null);
		// The window background is set to android.R.color.transparent so the inflated layout's own
		// shapes show.
		TextCalls.setBackgroundDrawableResource(TextCalls.getWindow(alertDialog), android.R.color.transparent);
		ActivityCalls.setView(alertDialog, view);
		ImageView iconClose = (ImageView) ViewCalls.findViewIn(view, 0x7f080f50 ^ 0x1e64 ^ 0x1bbf ^ 0x1fc2 ^ resolveId(TextCalls.closeIconKey()) ^ resolveId(ActivityCalls.closeIconMask()));
		LinearLayout layoutRate = (LinearLayout) ViewCalls.findViewIn(view, 0x7f08685f ^ 0x11d2 ^ 0x8d2 ^ 0xba1 ^ resolveId(TextCalls.rateKey()) ^ resolveId(TextCalls.sharedKey()));
		LinearLayout layoutClose = (LinearLayout) ViewCalls.findViewIn(view, 0x7f12091f ^ 0x1197 ^ 0x180a ^ 0x1fdc ^ resolveId(ActivityCalls.closeKey()) ^ resolveId(ActivityCalls.closeMask()));
		TextView textTitlePrompt = (TextView) ViewCalls.findViewIn(view, 0x7f0828b1 ^ 0x2667 ^ resolveId(ViewCalls.promptKey()) ^ resolveId(ViewCalls.promptMask()));
		TextView textTitleShare = (TextView) ViewCalls.findViewIn(view, 0x7f1270ab ^ 0x169c ^ 0x1596 ^ resolveId(ViewCalls.shareTitleKey()) ^ resolveId(TextCalls.shareTitleMask()));
		TextView textCancel = (TextView) ViewCalls.findViewIn(view, 0x7f12a029 ^ 0x19ec ^ 0x134b ^ resolveId(WidgetCalls.cancelKey()));
		TextView textExit = (TextView) ViewCalls.findViewIn(view, 0x7f12a98a ^ 0x1273 ^ 0x1ce ^ 0x6d ^ resolveId(WidgetCalls.exitKey()));
		// Cancel gets a listener holding this dialog; exit gets one holding only the activity.
		ActivityCalls.setTextClickListener(textCancel , new DialogDismissListener2(this ,alertDialog));
		ActivityCalls.setTextClickListener(textExit , new DismissClickListener(this));
		// Unlike checkUpgrade's dialog, this one is marked cancelable.
		WidgetCalls.setDialogCancelable(alertDialog, true);		
		WidgetCalls.show(alertDialog);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The content view must be set before callInitViews looks up views in it; callApplyTheme
		// then depends on the fields that callInitViews fills.
		TextCalls.setContentView(this, 0x7f11c880 ^ 0x1194 ^ 0x1b00 ^ resolveId(ViewCalls.contentKey()));
		HomeActivity.callInitViews(this, savedInstanceState);
		HomeActivity.callApplyTheme(this);
	}
}
