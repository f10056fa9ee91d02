package net.xnano.android.changemymac;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import actions.MainTask;

import app.activity.ParentActivity;
import app.donate.AboutDialog;
import app.donate.PurchaseDialogFragment;
import app.donate.SettingsFragment;
import app.donate.VersionHistoryFragment;
import app.oblanor.MacDatabaseHelper;
import app.ui.BaseFragment;
import app.ui.ChangeMacFragment;
import app.ui.HistoryFragment;
import app.ui.ProfilesFragment;
import app.zaldera.ActionCallback;

import billing.products.BillingManager;

/**
 * The app's one screen: the Change MAC, Profiles and History pages, the menu for settings, version
 * history, about and donate, and the banner. Checks root at start.
 */
public class MainActivity extends ParentActivity {

	/** Every how many changes the interstitial is shown. */
	public static final int INTERSTITIAL_EVERY = 3;

	public MacDatabaseHelper database;
	public boolean busyBoxAvailable;
	public boolean rootAvailable;
	public final ArrayList<BaseFragment> listeners = new ArrayList<>();
	public AdView adView;
	public ViewPager viewPager;
	public int changeCount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		database = new MacDatabaseHelper(this);
		setContentView(R.layout.activity_main);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		adView = findViewById(R.id.ad_view);

		int[] titles = { R.string.change_mac, R.string.profiles, R.string.history };
		viewPager = findViewById(R.id.view_pager);
		// A limit of two with three pages keeps every page attached while swiping, so no page's
		// views are rebuilt when the user comes back to it.
		viewPager.setOffscreenPageLimit(titles.length - 1);
		// Only the visible page is resumed; the other two stay started but not resumed.
		viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
			@Override
			public Fragment getItem(int position) {
				// The order must match titles; position 2, and anything past it, gives the History
				// page.
				return position == 0 ? new ChangeMacFragment() : position == 1 ? new ProfilesFragment() : new HistoryFragment();
			}

			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return getString(titles[position]);
			}
		});
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// Reruns onPrepareOptionsMenu so add and delete all follow the newly selected
				// page.
				invalidateOptionsMenu();
			}
		});

		// init must run before instance is read on the next line.
		BillingManager.init(this);
		BillingManager.instance.purchasesData.observe(this, new ActionCallback(this, 0, BillingManager.instance.purchaseState));
		new MainTask(this, this, 0).execute(new Void[0]);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The helper opened in onCreate is closed here, so it must not be used after the activity
		// is destroyed.
		database.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_main, menu);
		return true;
	}

	/** Add belongs to the Profiles page and delete all to the History page. */
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		menu.findItem(R.id.action_add).setVisible(viewPager.getCurrentItem() == 1);
		menu.findItem(R.id.action_delete_all).setVisible(viewPager.getCurrentItem() == 2);
		return super.onPrepareOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		if (id == R.id.action_settings) {
			new SettingsFragment().show(getSupportFragmentManager(), SettingsFragment.class.getName());
		} else if (id == R.id.action_version_history) {
			new VersionHistoryFragment().show(getSupportFragmentManager(), VersionHistoryFragment.class.getName());
		} else if (id == R.id.action_about) {
			new AboutDialog().show(getSupportFragmentManager(), AboutDialog.class.getName());
		} else if (id == R.id.action_donate) {
			new PurchaseDialogFragment().show(getSupportFragmentManager(), PurchaseDialogFragment.class.getName());
		} else {
			// The pages' own actions go on to the current page.
			return super.onOptionsItemSelected(item);
		}
		return true;
	}

	/**
	 * Counts a finished change and shows the interstitial on every INTERSTITIAL_EVERY-th one,
	 * unless the app is ad free.
	 */
	public void showInterstitialIfDue() {
		// An ad-free user's changes are not counted at all.
		if (isAdFree()) return;
		changeCount++;
		// With INTERSTITIAL_EVERY at 3, the ad shows on the 3rd, 6th and 9th change. changeCount
		// lives in this activity, so a new activity starts again from 0.
		if (changeCount % INTERSTITIAL_EVERY == 0) {
			new InterstitialAd(this).show();
		}
	}

	public static boolean isAdFree() {
		// Before BillingManager.init has run, instance is null and the app counts as not ad free.
		return BillingManager.instance != null && BillingManager.instance.purchaseState.hasAdFreePurchase();
	}
}
