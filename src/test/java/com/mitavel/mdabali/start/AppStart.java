/*
 * Drives the app from typed steps: run launches the launcher activity and prints one screen, then
 * for each line that is neither blank nor a # comment it echoes the line, hands its words to step
 * and prints the screen again, until input ends or no activity is on top. step maps the first word
 * onto the base class's actions. screen reports outgoing intents, the top activity's texts, open
 * drop-downs, dialogs, a fingerprint prompt and a new toast, then renders the activity, its
 * dialogs and drop-downs into one PNG. The three counters carry over between screens so file
 * numbers keep rising and nothing already reported is printed twice.
 */
package com.mitavel.mdabali.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mitavel.mdabali.AppTestBase;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.imageio.ImageIO;

/**
 * The app's start (start.sh): runs the app under Robolectric, its host here, against the bank
 * stand-in. Launches the manifest's launcher activity, then reads steps from standard input, one a
 * line, and after each prints the screen and saves it as target/screens/NN-Activity.png:
 * tap ID | tap "Text" | type ID TEXT | pick ID POSITION | swipe ID POSITION | back | qr PNG |
 * wait MS | alarm (the next one fires now) | offline (the device loses its network) | launch (the
 * person opens the app again from the launcher) | reboot | push TEXT (a push message arrives) |
 * notification (tap the newest) | fingerprint (an enrolled finger on the sensor) | fingerprint
 * unknown (a finger it doesn't know) | contact NAME (the person picks that contact, or that number of
 * one, in the contacts app that the app opened) | gallery PNG (the person picks that image in the
 * gallery that the app opened) | screen. A field's open drop-down of suggestions is printed with
 * its rows; pick ID POS on the field chooses one.
 * Not a test: its name is outside surefire's patterns.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {
    /**
     * Raised before each save, so the first screen is 01; %02d pads to two digits only, so a 100th
     * screen is named 100-….
     */
    private int shots;
    /**
     * The toast count seen at the last screen. A toast is printed only when the count has grown,
     * and then only the latest one, even if several were shown since.
     */
    private int toasts;
    /**
     * Index of the first entry of sent not yet printed, so each outgoing intent is printed once,
     * on the next screen after it was sent.
     */
    private int intents;

    @Test
    public void run() throws Exception {
        // The starting screen is printed before any input is read.
        start(launcher());
        screen();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        // top() is checked before each read, so once the app has closed no further line is
        // consumed; the screen after the closing step prints "(the app has closed)".
        for (String line; top() != null && (line = in.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            try {
                // At most three parts: the step word, its first argument and the rest kept whole,
                // so "type remarks_edt School fees" gives ["type", "remarks_edt", "School fees"].
                step(line.split("\\s+", 3));
            } catch (Exception e) {
                System.out.println("!! " + e);
                e.printStackTrace();
            }
            screen();
        }
    }

    /** The activity the manifest names for MAIN/LAUNCHER. */
    @SuppressWarnings("unchecked")
    protected Class<? extends Activity> launcher() throws ClassNotFoundException {
        Intent main = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The class is loaded from the launch intent's component, so whichever activity the
        // manifest marks as launcher is started without naming it here.
        return (Class<? extends Activity>) Class.forName(main.getComponent().getClassName());
    }

    private void step(String[] s) throws Exception {
        switch (s[0]) {
            case "tap":
                // Rejoins text split at the first gap; a run of spaces between the first two words
                // becomes one, later spaces are kept as typed.
                String target = s.length > 2 ? s[1] + " " + s[2] : s[1];
                if (target.startsWith("\"")) {
                    // Removes one leading and one trailing quote, so tap "Send money" clicks the
                    // text Send money.
                    clickText(target.replaceAll("^\"|\"$", ""));
                } else {
                    click(target);
                }
                break;
            case "type":
                // type with no text enters an empty string.
                type(s[1], s.length > 2 ? s[2] : "");
                break;
            case "pick":
                pick(s[1], Integer.parseInt(s[2]));
                break;
            case "back":
                back();
                break;
            case "qr":
                scan(decode(new File(s[1])));
                break;
            case "wait":
                advance(Long.parseLong(s[1]));
                break;
            case "alarm":
                fireNextAlarm();
                break;
            case "offline":
                // With no active network info in the shadow, the app sees the device as offline;
                // no step here restores it.
                shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
                break;
            case "launch":
                start(launcher());
                break;
            case "reboot":
                reboot();
                break;
            case "notification":
                openNotification();
                break;
            case "push":
                push(s.length > 2 ? s[1] + " " + s[2] : s[1]);
                break;
            case "fingerprint":
                // The word alone means an enrolled finger; any second word, not only "unknown",
                // means a finger the sensor doesn't know.
                touchSensor(s.length == 1);
                break;
            case "contact":
                pickContact(s.length > 2 ? s[1] + " " + s[2] : s[1]);
                break;
            case "gallery":
                pickImage(new File(s[1]));
                break;
            case "swipe":
                swipe(s[1], Integer.parseInt(s[2]));
                break;
            case "screen":
                // Only lets pending work run; the screen itself is printed by the loop in run.
                settle();
                break;
            default:
                // An unknown step prints the list of steps; it throws nothing, so the screen is
                // printed again as usual.
                System.out.println("steps: tap ID | tap \"Text\" | type ID TEXT | pick ID POS | swipe ID POS | back | qr PNG | wait MS | alarm"
                        + " | offline | launch | reboot | push TEXT | notification | fingerprint | fingerprint unknown | contact NAME"
                        + " | gallery PNG | screen");
        }
    }

    /**
     * ImageIO gives null when no reader knows the file's format, which is turned into an
     * IOException. The ARGB pixels are read row by row (scan width w) and binarised;
     * MultiFormatReader tries every format it supports, not only QR.
     */
    private static String decode(File png) throws IOException {
        BufferedImage img = ImageIO.read(png);
        if (img == null) {
            throw new IOException("not an image: " + png);
        }
        int w = img.getWidth();
        int h = img.getHeight();
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(w, h, img.getRGB(0, 0, w, h, null, 0, w))))).getText();
        } catch (com.google.zxing.NotFoundException e) {
            throw new IOException("no QR code in " + png);
        }
    }

    private void screen() throws IOException {
        // Prints every intent added to sent since the last screen.
        for (; intents < sent.size(); intents++) {
            System.out.println("intent sent outside the app: " + describe(sent.get(intents)));
        }
        Activity top = top();
        if (top == null) {
            System.out.println("(the app has closed)");
            return;
        }
        System.out.println("== " + top.getClass().getName());
        texts(top.getWindow().getDecorView(), "  ");
        // Fields with a showing drop-down are collected while printing, so their lists can be
        // drawn over everything else below.
        List<AutoCompleteTextView> open = new ArrayList<>();
        dropDowns(top.getWindow().getDecorView(), open);
        for (Dialog d : dialogs()) {
            System.out.println("  -- dialog");
            texts(d.getWindow().getDecorView(), "    ");
        }
        if (ShadowBiometricPrompt.getCurrentPrompt() != null) {
            System.out.println("  -- fingerprint prompt: " + ShadowBiometricPrompt.getCurrentPrompt().getTitle());
        }
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            Toast t = ShadowToast.getLatestToast();
            String text = ShadowToast.getTextOfLatestToast();
            // A null or empty toast text leaves nothing after the colon; a toast with its own view
            // also has that view's texts printed.
            System.out.println("  -- toast: " + (text != null && !text.isEmpty() ? text : ""));
            if (t.getView() != null) {
                texts(t.getView(), "    ");
            }
        }
        // For the third screen on MainActivity this gives target/screens/03-MainActivity.png,
        // relative to the working directory; Locale.ROOT keeps the digits ASCII.
        File f = new File("target/screens", String.format(Locale.ROOT, "%02d-%s.png", ++shots, top.getClass().getSimpleName()));
        f.getParentFile().mkdirs();
        View decor = top.getWindow().getDecorView();
        // Bitmap.createBitmap rejects a zero width or height, which a decor view not yet laid out
        // would give.
        int w = Math.max(1, decor.getWidth());
        int h = Math.max(1, decor.getHeight());
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        decor.draw(c);
        // Dialogs are drawn in reverse list order, each over a translucent black layer and
        // centred; e.g. w 1080 and a dialog 800 wide gives an x offset of 140. Each further dialog
        // darkens everything beneath it again.
        for (int i = dialogs().size() - 1; i >= 0; i--) {
            View v = dialogs().get(i).getWindow().getDecorView();
            c.drawColor(0x66000000);
            c.save();
            c.translate((w - v.getWidth()) / 2f, (h - v.getHeight()) / 2f);
            v.draw(c);
            c.restore();
        }
        // Drop-downs are drawn last, over dialogs: moved to the field's place in the window, just
        // below its bottom edge, and clipped to the list's own size.
        for (AutoCompleteTextView field : open) {
            View list = dropDown(field).getRootView();
            int[] at = new int[2];
            field.getLocationInWindow(at);
            c.save();
            c.translate(at[0], at[1] + field.getHeight());
            c.clipRect(0, 0, list.getWidth(), list.getHeight());
            c.drawColor(0xFFFFFFFF); // a popup window's own backdrop
            list.draw(c);
            c.restore();
        }
        try (FileOutputStream out = new FileOutputStream(f)) {
            // PNG is lossless, so the quality argument 100 is ignored by Bitmap.compress.
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  (" + f.getPath() + ")");
    }

    /** Prints the shown texts of a view tree (text, else hint), with id names, and tap targets. */
    private static void texts(View v, String indent) {
        // A view that is invisible or gone is skipped together with all its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = idName(v);
        String tag = id == null ? "" : "[" + id + "] ";
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            String text = t.getText().toString();
            // Newlines are escaped so each view stays on one output line; the hint is shown only
            // while the text is empty, and a view with neither and no id prints nothing.
            String shown = !text.isEmpty() ? "\"" + text.replace("\n", "\\n") + "\""
                    : t.getHint() != null ? "hint \"" + t.getHint() + "\"" : null;
            // Checkboxes and switches are TextViews too, so they print with their text and their
            // on or off state.
            String check = v instanceof CompoundButton ? (((CompoundButton) v).isChecked() ? "(on) " : "(off) ") : "";
            if (shown != null || id != null) {
                System.out.println(indent + tag + check + (shown == null ? "\"\"" : shown));
            }
        } else if (v instanceof AdapterView && id != null) {
            System.out.println(indent + tag + "(list, " + ((AdapterView<?>) v).getCount() + " items)");
        } else if (v instanceof RecyclerView && id != null && ((RecyclerView) v).getAdapter() != null) {
            System.out.println(indent + tag + "(list, " + ((RecyclerView) v).getAdapter().getItemCount() + " items)");
        } else if (v.isClickable() && id != null) {
            System.out.println(indent + tag + "(button)");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i), indent);
            }
        }
    }

    /** Prints the open drop-down of suggestions of a field (AutoCompleteTextView), a row each. */
    private static void dropDowns(View v, List<AutoCompleteTextView> open) {
        // Every adapter row is inflated afresh, with no view to reuse, so all rows print, not only
        // those the popup has room for.
        if (v instanceof AutoCompleteTextView && ((AutoCompleteTextView) v).isPopupShowing()) {
            open.add((AutoCompleteTextView) v);
            ListAdapter rows = ((AutoCompleteTextView) v).getAdapter();
            System.out.println("  -- drop-down of [" + idName(v) + "]");
            for (int i = 0; i < rows.getCount(); i++) {
                System.out.println("    row " + i + ":");
                texts(rows.getView(i, null, (ViewGroup) v.getRootView()), "      ");
            }
        } else if (v instanceof ViewGroup && v.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                dropDowns(((ViewGroup) v).getChildAt(i), open);
            }
        }
    }

    /**
     * Nested intents among the extras are described in braces, e.g. a chooser gives
     * action=android.intent.action.CHOOSER
     * android.intent.extra.INTENT={action=android.intent.action.SEND type=text/plain}; other
     * extras use their toString, and a missing action prints as action=null.
     */
    private static String describe(Intent i) {
        StringBuilder s = new StringBuilder("action=" + i.getAction());
        if (i.getData() != null) {
            s.append(" data=").append(i.getData());
        }
        if (i.getType() != null) {
            s.append(" type=").append(i.getType());
        }
        Bundle extras = i.getExtras();
        if (extras != null) {
            for (String k : extras.keySet()) {
                Object v = extras.get(k);
                s.append(' ').append(k).append('=').append(v instanceof Intent ? "{" + describe((Intent) v) + "}" : v);
            }
        }
        return s.toString();
    }
}
