/*
 * Static helpers for request maps, number and date formatting, list popups, platform date and time
 * pickers, the first-start agreement dialog, share sheets, the clipboard, the dialler and map
 * navigation. The pickers report their choice through the pickerview library's
 * OnTimeSelectListener. init must run before callPhone and openBaidu, because both start
 * activities from the stored application context.
 */
package com.calmevan.ngdj.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.calmevan.ngdj.Constants;
import com.calmevan.ngdj.R;
import com.calmevan.ngdj.myActivity.webviewActivity;
import com.calmevan.ngdj.myInterFace.yieyi_pop_interface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Utils {
    /** Application context, set once by App.onCreate through init. */
    static Context app;

    public static void init(Context context) {
        app = context.getApplicationContext();
    }

    /** Request parameters from key/value pairs: getmp("id", id, "page", "1"). The map is mutable. */
    public static Map<String, String> getmp(String... kv) {
        Map<String, String> map = new HashMap<>();
        // The loop stops before a lone trailing key, so getmp("a", "1", "b") yields only a=1. A
        // repeated key keeps its last value.
        for (int i = 0; i + 1 < kv.length; i += 2) {
            map.put(kv[i], kv[i + 1]);
        }
        return map;
    }

    /** Two decimals at most, trailing zeros dropped: 12.5 -> "12.5", 3.0 -> "3". */
    public static String round(double d) {
        // valueOf goes through Double.toString, so 2.675 stays 2.675 and HALF_UP gives "2.68".
        // toPlainString writes 100.0 as "100", not "1E+2".
        return BigDecimal.valueOf(d).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** Interview time sent to the server and shown in lists. */
    public static String getDay(Date date) {
        // A new formatter is made on each call so no SimpleDateFormat, which is not thread-safe,
        // is shared. It formats in the device's default time zone on a 24-hour clock.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /** A plain day, as sent to the server and shown. */
    public static String getDay2(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    /**
     * Lets the view be added to another parent. Does nothing when it has no parent or the parent
     * is not a ViewGroup.
     */
    public static void removeViewFormParent(View v) {
        ViewParent parent = v.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(v);
        }
    }

    /**
     * A drop-down list under anchor, items labelled by toString. The popup is kept in anchor's tag so
     * the item listener can dismiss it.
     */
    public static void showPopupWindow(Context context, View anchor, List<?> list,
                                       AdapterView.OnItemClickListener listener, PopupWindow.OnDismissListener dismissListener) {
        ListView lv = new ListView(context);
        // The list is copied, so later changes to it do not reach the open popup. ArrayAdapter
        // with only a resource id writes toString into util_pop_item, which must be a TextView.
        lv.setAdapter(new ArrayAdapter<Object>(context, R.layout.util_pop_item, new ArrayList<Object>(list)));
        lv.setOnItemClickListener(listener);
        // The popup is at least 120dp wide and wider when the anchor is: a 90dp anchor still gets
        // a 120dp popup.
        int minWidth = (int) (120 * context.getResources().getDisplayMetrics().density);
        PopupWindow pop = new PopupWindow(lv, Math.max(anchor.getWidth(), minWidth), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pop.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        pop.setOnDismissListener(dismissListener);
        // This replaces any tag the anchor held before.
        anchor.setTag(pop);
        pop.showAsDropDown(anchor);
    }

    /** Any date (no range). */
    public static void ShowTimePicker(Context context, OnTimeSelectListener listener) {
        pickDate(context, null, false, listener);
    }

    /** Date and time, from today on. */
    public static void StartTimePicker(Context context, OnTimeSelectListener listener) {
        pickDate(context, new Date(), true, listener);
    }

    /** A day from minDay ("yyyy-MM-dd") on, or from today when minDay is null. */
    public static void StartTimePickerOnDay(Context context, String minDay, OnTimeSelectListener listener) {
        // If parsing fails, the minimum stays at the current moment, not midnight.
        Date min = new Date();
        if (minDay != null) {
            try {
                // Parsed as midnight of that day in the device time zone.
                min = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(minDay);
            } catch (ParseException e) {
                // keep today
            }
        }
        pickDate(context, min, false, listener);
    }

    private static void pickDate(final Context context, Date min, final boolean withTime, final OnTimeSelectListener listener) {
        // The date dialog opens on today, and the time dialog opens on the hour and minute read
        // here when the picker is built.
        final Calendar c = Calendar.getInstance();
        final int hour = c.get(Calendar.HOUR_OF_DAY);
        final int minute = c.get(Calendar.MINUTE);
        DatePickerDialog dialog = new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(android.widget.DatePicker view, int year, int month, int day) {
                // clear() zeroes the time fields, so a date-only pick is midnight of that day.
                // month is 0-based, as DatePicker passes it.
                c.clear();
                c.set(year, month, day);
                if (!withTime) {
                    listener.onTimeSelect(c.getTime(), view);
                    return;
                }
                new TimePickerDialog(context, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(android.widget.TimePicker tp, int h, int m) {
                        c.set(Calendar.HOUR_OF_DAY, h);
                        c.set(Calendar.MINUTE, m);
                        listener.onTimeSelect(c.getTime(), tp);
                    }
                }, hour, minute, true).show();
            }
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        if (min != null) {
            // setMinDate takes epoch milliseconds, so StartTimePicker blocks days before today.
            dialog.getDatePicker().setMinDate(min.getTime());
        }
        dialog.show();
    }

    /**
     * First-start agreement dialog. Agreeing records consent (cacheUtils.getShowXy() turns true) and
     * calls onTongyiClick; disagreeing closes the activity.
     */
    public static Dialog ShowXYPop(Dialog dialog, final Activity activity, final yieyi_pop_interface listener) {
        // A dialog passed back in is only shown again, so its text and buttons are built once for
        // each dialog the caller keeps.
        if (dialog == null) {
            SpannableStringBuilder sb = new SpannableStringBuilder("欢迎使用！我们非常重视您的个人信息和隐私保护。使用前请仔细阅读");
            appendLink(sb, "《用户协议》", activity, "服务协议", Constants.Xieyi);
            sb.append("和");
            appendLink(sb, "《隐私政策》", activity, "隐私协议", Constants.Yinsi);
            sb.append("。如您同意，请点击“同意”开始使用我们的服务。");
            TextView tv = new TextView(activity);
            int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
            // The text gets 20dp sides, a 10dp top and no bottom padding: at density 2.0 that is
            // 40px and 20px.
            tv.setPadding(pad, pad / 2, pad, 0);
            tv.setText(sb);
            // Without LinkMovementMethod the ClickableSpans would not respond to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            // Not cancelable, so Back and outside taps do not close it and only the two buttons
            // do.
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("用户协议和隐私政策")
                    .setView(tv)
                    .setCancelable(false)
                    .setNegativeButton("不同意", (d, which) -> activity.finish())
                    .setPositiveButton("同意", (d, which) -> {
                        // Consent is stored before the callback runs.
                        cacheUtils.setShowXy(true);
                        listener.onTongyiClick();
                    })
                    .create();
        }
        dialog.show();
        return dialog;
    }

    private static void appendLink(SpannableStringBuilder sb, String text, final Activity activity, final String title, final String url) {
        // start is read before the append, so the span covers exactly the link text.
        int start = sb.length();
        sb.append(text);
        sb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                webviewActivity.launch(activity, title, url);
            }
        }, start, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** Shares a link as text through the system share sheet; a text share carries no thumbnail. */
    public static void shareWeb2(Activity activity, String thumbUrl, String url, String title, String desc, CharSequence chooserTitle) {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        // The subject is the title, and the body puts the title, description and URL on three
        // lines.
        send.putExtra(Intent.EXTRA_SUBJECT, title);
        send.putExtra(Intent.EXTRA_TEXT, title + "\n" + desc + "\n" + url);
        activity.startActivity(Intent.createChooser(send, chooserTitle));
    }

    /**
     * Shares a bitmap through the system share sheet: written to cache/share/ and handed out with
     * a FileProvider content Uri (authority: package + ".fileprovider").
     */
    public static void shareImage(Activity activity, Bitmap bitmap, CharSequence chooserTitle) {
        if (bitmap == null) return; // e.g. the QR code has not loaded yet
        File dir = new File(activity.getCacheDir(), "share");
        dir.mkdirs();
        // The fixed name means each share overwrites the previous image.
        File file = new File(dir, "share_image.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            ToastUtils.showToast(activity, "分享失败");
            return;
        }
        // getUriForFile throws IllegalArgumentException unless a FileProvider with this authority
        // is declared with paths covering cache/share.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        // Lets the chosen app read the Uri.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, chooserTitle));
    }

    public static void copyContentToClipboard(String content, Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // "text" is the clip's label, not its content.
        cm.setPrimaryClip(ClipData.newPlainText("text", content));
    }

    /** Opens the dialler with the number filled in. */
    public static void callPhone(String phone) {
        // ACTION_DIAL needs no call permission, and the user still presses call.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Needed because app is an application context, not an activity. init must have set app
        // first.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(intent);
    }

    /** Navigation to "lat,lng" in a map app the user picks (geo: Uri). */
    public static void openBaidu(String latLng, String name, String address) {
        // For example, "31.2,121.4" with name "Shop" and address "Road 1" gives
        // geo:31.2,121.4?q=31.2,121.4(Shop%20Road%201).
        Uri geo = Uri.parse("geo:" + latLng + "?q=" + latLng + "(" + Uri.encode(name + " " + address) + ")");
        // The chooser asks the user to pick a map app each time.
        Intent chooser = Intent.createChooser(new Intent(Intent.ACTION_VIEW, geo), "选择地图");
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        app.startActivity(chooser);
    }
}
