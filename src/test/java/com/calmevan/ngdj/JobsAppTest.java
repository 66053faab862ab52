package com.calmevan.ngdj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calmevan.ngdj.myActivity.MainActivity;
import com.calmevan.ngdj.util.Defines;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Store;

/** Helpers of the job seeker and chat tests: employers with a company and positions, put straight into the store. */
public abstract class JobsAppTest extends AppTest {
    // Dictionary ids of the backend stand-in (Jobs.NAMES).
    protected static final String WAITER = "101", COOK = "102", CLEANER = "114";

    /** The latest toast's text: the app's own toasts and blankj's (a toast with its own text view). */
    protected static String toast() {
        Toast latest = ShadowToast.getLatestToast();
        if (latest == null || !(latest.getView() instanceof ViewGroup)) {
            return ShadowToast.getTextOfLatestToast();
        }
        return ((TextView) latest.getView().findViewById(android.R.id.message)).getText().toString();
    }

    protected static void press(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** The main screen of the cached user, on the given tab, and that tab's fragment. */
    protected static <T extends Fragment> T tab(int pos, Class<T> type) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Defines.PERMISSION_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("pos", pos)).setup().get();
        return type.cast(main.getSupportFragmentManager().getFragments().get(pos));
    }

    protected static Store.User employer(String name) {
        synchronized (backend.store) {
            Store.User u = backend.store.newUser("137" + (System.nanoTime() % 100_000_000));
            u.identificationKey = "Recruiter";
            u.userName = name;
            Store.Enterprise e = new Store.Enterprise();
            e.userId = u.userId;
            e.enterpriseName = name + "餐饮";
            e.num = "20-99人";
            e.industryValue = "餐饮";
            e.businessAddress = "中山路1号";
            e.corporateStyles.add("http://127.0.0.1:9/a.jpg");
            e.corporateStyles.add("http://127.0.0.1:9/b.jpg");
            backend.store.enterprises.put(u.userId, e);
            return u;
        }
    }

    /** An open position (status 2) of the employer under a dictionary name, in the district. */
    protected static Store.Position position(Store.User employer, String nameId, String name, String countryId) {
        synchronized (backend.store) {
            Store.Position p = new Store.Position();
            p.id = backend.store.newId();
            p.userId = employer.userId;
            p.positionId = nameId;
            p.positionName = name;
            p.minSalary = "4000";
            p.maxSalary = "6000";
            p.cityId = countryId.substring(0, 4) + "00";
            p.countryId = countryId;
            p.experienceId = "3";
            p.positionNature = 2;
            p.exhibitionTimeId = "1";
            p.status = 2;
            p.createTime = System.currentTimeMillis() + backend.store.positions.size();
            backend.store.positions.add(p);
            return p;
        }
    }
}
