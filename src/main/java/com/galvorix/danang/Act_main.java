/*
 * Converts an amount typed in one of nine selectable currencies into a second figure using fixed
 * per-currency multipliers, and offers shortcut buttons that launch other installed apps or open
 * their store pages. The selected currency is an index from 0 to 8 kept under key "country" in the
 * "calOption" preferences. The floating menu writes that index, setting_msg reads it back into
 * flag_country and refreshes the labels, and the convert button reads flag_country to pick the
 * formula. The input field regroups its digits with commas as the user types, and the convert path
 * strips those commas again before parsing.
 */
package com.galvorix.danang;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;

import java.text.DecimalFormat;
import java.util.List;

public class Act_main extends AppCompatActivity {
    private EditText et_input;
    private Button btn_change;
    private TextView tv_output;
    private TextView tv_country;
    /**
     * Last text the watcher wrote into et_input. When that setText call re-enters onTextChanged,
     * the text equals this value, so the watcher can tell the change is its own.
     */
    private String input_result = "";
    private TextView tv_money_type;
    private TextView tv_money;
    private Button bt_menu_1;
    private Button bt_menu_2;
    private Button bt_menu_3;
    private Button bt_menu_4;
    private Button bt_menu_5;
    private Button bt_menu_6 = null;
    /**
     * Package targeted by movePackage. Each shortcut case assigns it just before calling
     * movePackage, which reads the field rather than taking a parameter.
     */
    String packagName = "";

    /**
     * Groups digits in threes with no fraction part, so 1234567 formats as "1,234,567". Both the
     * live input and every result line use it.
     */
    private DecimalFormat comma = new DecimalFormat("###,###");
    /**
     * Currency index from 0 to 8. It is only loaded from preferences in setting_msg, and only read
     * by the convert branch of onClickListener.
     */
    private int flag_country = 0;

    private FloatingActionButton fab1, fab2, fab3, fab4, fab5,
            fab6, fab7, fab8, fab9;
    private FloatingActionMenu fam;
    private Animation fab_open, fab_close;

    /**
     * Shared by setting_msg and every floating-button case, which each reassign it before use. No
     * state is carried between calls.
     */
    private SharedPreferences pref;
    private SharedPreferences.Editor edit;
    private TextView icon_href = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_main);

        // Open and close animations loaded from resources. They are only stored in fields here.
        fab_open = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fab_open);
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.fab_close);

        fab1 = findViewById(R.id.fab1);
        fab2 = findViewById(R.id.fab2);
        fab3 = findViewById(R.id.fab3);
        fab4 = findViewById(R.id.fab4);
        fab5 = findViewById(R.id.fab5);
        fab6 = findViewById(R.id.fab6);
        fab7 = findViewById(R.id.fab7);
        fab8 = findViewById(R.id.fab8);
        fab9 = findViewById(R.id.fab9);
        fam = findViewById(R.id.fab_menu);

        // Shows or hides all nine currency buttons with animation whenever the menu opens or
        // closes. This keeps them in step with the menu's state.
        fam.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {

                if (opened) {
                    fab1.showButtonInMenu(true);
                    fab2.showButtonInMenu(true);
                    fab3.showButtonInMenu(true);
                    fab4.showButtonInMenu(true);
                    fab5.showButtonInMenu(true);
                    fab6.showButtonInMenu(true);
                    fab7.showButtonInMenu(true);
                    fab8.showButtonInMenu(true);
                    fab9.showButtonInMenu(true);

                } else {
                    fab1.hideButtonInMenu(true);
                    fab2.hideButtonInMenu(true);
                    fab3.hideButtonInMenu(true);
                    fab4.hideButtonInMenu(true);
                    fab5.hideButtonInMenu(true);
                    fab6.hideButtonInMenu(true);
                    fab7.hideButtonInMenu(true);
                    fab8.hideButtonInMenu(true);
                    fab9.hideButtonInMenu(true);

                }
            }
        });

        // All nine buttons share one listener, which tells them apart by view id.
        fab1.setOnClickListener(onFClickListener);
        fab2.setOnClickListener(onFClickListener);
        fab3.setOnClickListener(onFClickListener);
        fab4.setOnClickListener(onFClickListener);
        fab5.setOnClickListener(onFClickListener);
        fab6.setOnClickListener(onFClickListener);
        fab7.setOnClickListener(onFClickListener);
        fab8.setOnClickListener(onFClickListener);
        fab9.setOnClickListener(onFClickListener);

        et_input = findViewById(R.id.et_input);
        btn_change = findViewById(R.id.btn_change);
        tv_output = findViewById(R.id.tv_output);
        tv_country = findViewById(R.id.tv_country);
        tv_money_type = findViewById(R.id.tv_money_type);
        tv_money = findViewById(R.id.tv_money);
        bt_menu_1 = findViewById(R.id.bt_menu_1);
        bt_menu_2 = findViewById(R.id.bt_menu_2);
        bt_menu_3 = findViewById(R.id.bt_menu_3);
        bt_menu_4 = findViewById(R.id.bt_menu_4);
        bt_menu_5 = findViewById(R.id.bt_menu_5);
        bt_menu_6 = findViewById(R.id.bt_menu_6);


        // One listener serves the convert button, the six shortcut buttons, the input field and
        // the credit text, dispatching on view id.
        btn_change.setOnClickListener(onClickListener);
        bt_menu_1.setOnClickListener(onClickListener);
        bt_menu_2.setOnClickListener(onClickListener);
        bt_menu_3.setOnClickListener(onClickListener);
        bt_menu_4.setOnClickListener(onClickListener);
        bt_menu_5.setOnClickListener(onClickListener);
        bt_menu_6.setOnClickListener(onClickListener);
        et_input.setOnClickListener(onClickListener);

        et_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // Reformat the input with thousands separators, skipping the text we set ourselves
                if (!s.toString().equals(input_result) && !s.toString().equals("")) {

                    // Strips the commas from the current text, parses the digits as a long and
                    // regroups them. For example, typing a fifth digit turns "1,2345" into 12345
                    // and then into "12,345".
                    input_result = comma.format(Long.parseLong(s.toString()
                            .replaceAll(",", "")));

                    // This setText fires onTextChanged again, with s equal to input_result. The
                    // equality test above then fails, so the reformatting stops after one round
                    // instead of recursing.
                    et_input.setText(input_result);

                    // Keep the cursor at the end
                    et_input.setSelection(input_result.length());
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Must run after the views are looked up, because it writes tv_country, tv_money_type,
        // tv_money, et_input and tv_output. It also applies the stored currency on every start.
        setting_msg();

        icon_href = findViewById(R.id.icon_href);
        // Html.fromHtml turns the anchor markup into styled text. A tap anywhere on the view is
        // handled by onClickListener, which opens a page in whatever app handles web links.
        icon_href.setText(Html.fromHtml("<div>\uc544\uc774\ucf58 \uc81c\uc791\uc790 <a href='https://www.flaticon.com/kr/authors/smashicons' title='Freepik'>Freepik</a> from <a href='https://www.flaticon.com/kr/' title='Flaticon'>www.flaticon.com</a></div>"));
        icon_href.setOnClickListener(onClickListener);
    }

    /**
     * Handles every plain button and view wired in onCreate. Each case either computes a result,
     * starts another app or page, or clears the input.
     */
    protected View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.btn_change:

                    // Hides the soft keyboard before the result is written, using the input
                    // field's window token.
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_input.getWindowToken(), 0);

                    // Empty input only shows a toast. This check keeps Long.valueOf from being
                    // called on an empty string.
                    if (et_input.getText().toString().equals("")) {
                        Toast.makeText(Act_main.this, "\uae08\uc561\uc774 \uc785\ub825\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4", Toast.LENGTH_SHORT).show();
                    } else {

                        // The watcher leaves commas in the field, so they are removed before
                        // Long.valueOf parses the digits.
                        long amount = Long.valueOf(et_input.getText().toString().replaceAll(",", ""));

                        // Chooses the formula by flag_country. A value outside 0 to 8 matches no
                        // branch and leaves tv_output unchanged.
                        if (flag_country == 0) {
                            // Inputs above 10000 get a fixed message instead of a result, because
                            // this currency is entered in thousands.
                            if (amount > 10000) {
                                tv_output.setText("\ub2e8\uc704\ub97c \uc798\ubabb \uc785\ub825\ud55c\uac83 \uac19\uc2b5\ub2c8\ub2e4 k\ub2e8\uc704\ub85c \uc785\ub825\ud558\uc138\uc694");
                            } else {
                                // The guard above caps amount at 10000, so amount * 1000 stays at
                                // or below 10,000,000. Example: 50 is shown as 50,000 and as
                                // 50 * 10 * 5 = 2,500.
                                tv_output.setText(comma.format(amount) + " K Dong" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 1000) + " Dong" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 10 * 5) + " \uc6d0");
                            }
                        } else if (flag_country == 1) {
                            // Each of these branches prints the amount and then amount times a
                            // fixed factor, both comma grouped. For example, with index 1 an input
                            // of 3 gives 3 * 288 = 864.
                            tv_output.setText(comma.format(amount) + " RM" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 288) + " \uc6d0");
                        } else if (flag_country == 2) {
                            tv_output.setText(comma.format(amount) + " PESO" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 24) + " \uc6d0");
                        } else if (flag_country == 3) {
                            tv_output.setText(comma.format(amount) + " THB/Bhat" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 38) + " \uc6d0");
                        } else if (flag_country == 4) {
                            tv_output.setText(comma.format(amount) + " RUB" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 19) + " \uc6d0");
                        } else if (flag_country == 5) {
                            tv_output.setText(comma.format(amount) + " Euro" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 1299) + " \uc6d0");
                        } else if (flag_country == 6) {
                            tv_output.setText(comma.format(amount) + " CHF" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 1224) + " \uc6d0");
                        } else if (flag_country == 7) {
                            tv_output.setText(comma.format(amount) + " USD/$" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount * 1203) + " \uc6d0");
                        } else if (flag_country == 8) {
                            // Amounts below 100 get a fixed message, since the formula below works
                            // in whole hundreds.
                            if (amount < 100) {
                                tv_output.setText("\ub2e8\uc704\ub97c \uc798\ubabb \uc785\ub825\ud55c\uac83 \uac19\uc2b5\ub2c8\ub2e4 100\ud0b5 \uc774\uc0c1\uc77c \ud150\ub370\uc694?");
                            } else {
                                // Integer division drops everything below a full hundred before
                                // multiplying. For example, 250 becomes 250 / 100 = 2, then 2 * 14
                                // = 28, and 299 gives the same 28.
                                tv_output.setText(comma.format(amount) + " LAK" + "\n\n\u25bc\u25bc\u25bc\u25bc\n\n" + comma.format(amount / 100 * 14) + " \uc6d0");
                            }
                        }
                    }

                    break;

                case R.id.bt_menu_1:
                    // The field is set before the call, because movePackage reads packagName
                    // directly.
                    packagName = "com.grabtaxi.passenger";
                    movePackage();
                    break;
                case R.id.bt_menu_2:
                    packagName = "com.titicacacorp.triple";
                    movePackage();
                    break;
                case R.id.bt_menu_3:
                    packagName = "com.naver.labs.translator";
                    movePackage();
                    break;
                case R.id.bt_menu_4:
                    packagName = "kr.co.waug.waug";
                    movePackage();
                    break;
                case R.id.bt_menu_5:
                    packagName = "com.google.android.apps.maps";
                    movePackage();
                    break;
                case R.id.bt_menu_6:
                    packagName = "com.mrt.ducati";
                    movePackage();
                    break;
                case R.id.et_input:
                    // Tapping the field clears it. The watcher ignores the resulting empty text,
                    // so no parse is tried.
                    et_input.setText("");
                    break;
                case R.id.icon_href :
                    // Opens the link with whatever activity handles ACTION_VIEW for a web URI.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.flaticon.com/kr/authors/freepik"));
                    startActivity(intent);
                    break;
            }
        }
    };

    /**
     * Saves the chosen currency index for the tapped floating button, then refreshes the screen.
     * fab1 to fab9 map to indices 0 to 8 in order.
     */
    protected View.OnClickListener onFClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                case R.id.fab1:
                    // commit writes synchronously, so the setting_msg call after the switch reads
                    // the value just stored.
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 0);
                    edit.commit();
                    break;

                case R.id.fab2:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 1);
                    edit.commit();
                    break;

                case R.id.fab3:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 2);
                    edit.commit();
                    break;

                case R.id.fab4:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 3);
                    edit.commit();
                    break;

                case R.id.fab5:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 4);
                    edit.commit();
                    break;

                case R.id.fab6:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 5);
                    edit.commit();
                    break;

                case R.id.fab7:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 6);
                    edit.commit();
                    break;

                case R.id.fab8:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 7);
                    edit.commit();
                    break;

                case R.id.fab9:
                    pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
                    edit = pref.edit();
                    edit.putInt("country", 8);
                    edit.commit();
                    break;

            }
                // Runs after every click on this listener, whichever case matched. It reloads the
                // index, rewrites the labels, clears the fields and then closes the menu with
                // animation.
                setting_msg();
                fam.close(true);
            }
    };


    /**
     * This returns true if a launcher activity's package name is bundleId.
     */
    public static boolean searchAppPackage(Context context, String bundleId) {
        // Stays false unless a matching launcher entry is found, and is also false when the loop
        // throws.
        boolean bResult = false;

        PackageManager pkgMgr = context.getPackageManager();
        // A MAIN intent with the LAUNCHER category matches only activities that show a launcher
        // icon. An installed app without one is therefore reported as missing.
        Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
        mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);

        List<ResolveInfo> mApps = pkgMgr.queryIntentActivities(mainIntent, 0);
        try {
            // Stops at the first entry whose package name equals bundleId exactly.
            for (int i = 0; i < mApps.size(); i++) {
                // Only an exact match counts as installed, as executeLocalAppPackage launches
                // exactly this package.
                if (mApps.get(i).activityInfo.packageName.equals(bundleId)) {
                    bResult = true;
                    break;
                }
            }
        } catch (Exception e) {
            // Any exception during the scan is reported as not found, so movePackage falls back to
            // the store page.
            bResult = false;
        }

        return bResult;
    }

    /**
     * Starts the launch intent that the package manager returns for the package.
     * FLAG_ACTIVITY_NEW_TASK lets the call work from a Context that is not an Activity.
     */
    public static void executeLocalAppPackage(Context context, String Package) {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(Package);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void executeStoreAppPackage(Context context, String Package) {
        // A market: scheme URI with an id parameter asks the store app to show that package's
        // details page.
        String link = "market://details?id=" + Package;
        Intent intent_execute_store_app = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        intent_execute_store_app.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent_execute_store_app);
    }

    // Launches the installed app, or opens its store page when it is missing
    public void movePackage() {
        // Launches the app directly when searchAppPackage finds it. Otherwise it opens the store
        // page for the same package name.
        if (searchAppPackage(Act_main.this, packagName)) {
            executeLocalAppPackage(Act_main.this, packagName);
        } else {
            executeStoreAppPackage(Act_main.this, packagName);
        }
    }

    /**
     * Loads the saved currency index into flag_country and sets the country, unit and rate labels
     * to match. It then clears both the input and the result.
     */
    public void setting_msg(){

        pref = getSharedPreferences("calOption", Context.MODE_PRIVATE);
        // Defaults to index 1 when nothing has been saved yet, so a first launch uses the second
        // currency rather than the first.
        flag_country = pref.getInt("country", 1);

        // Each branch sets the three labels for one index. An index outside 0 to 8 leaves the
        // labels as they were.
        if (flag_country == 0){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ubca0\ud2b8\ub0a8] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (k \ub3d9 / 1000 \ub3d9 \uc774\uc0c1 \uc785\ub825)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 DONG:\uc6d0 = 100:5.18 \ud3b8\uc758\uc0c1 100:5 \uc73c\ub85c \uacc4\uc0b0(\ub2ec\ub7ec\ud658\uc804\ucd94\ucc9c)");
        } else if (flag_country == 1){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ub9d0\ub808\uc774\uc2dc\uc544] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (RM \ub9c1\uae43)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 RM:\uc6d0 = 1:287.52 \ud3b8\uc758\uc0c1 1:288 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 2){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ud544\ub9ac\ud540] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (PESO \ud398\uc18c)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 PESO:\uc6d0 = 1:23.71 \ud3b8\uc758\uc0c1 1:24 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 3){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ud0dc\uad6d] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (THB/Bhat \ubc14\ud2b8)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 Bhat:\uc6d0 = 1:38.23 \ud3b8\uc758\uc0c1 1:38 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 4){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ub7ec\uc2dc\uc544] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (RUB \ub8e8\ube14)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 RUB:\uc6d0 = 1:18.87 \ud3b8\uc758\uc0c1 1:19 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 5){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\uc720\ub7fd] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (Euro \uc720\ub85c)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 Euro:\uc6d0 = 1:1298.52 \ud3b8\uc758\uc0c1 1:1299 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 6){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\uc2a4\uc704\uc2a4] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (CHF \ud504\ub791)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 CHF:\uc6d0 = 1:1223.68 \ud3b8\uc758\uc0c1 1:1224 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 7){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ubbf8\uad6d] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (USD/$ \ub2ec\ub7ec)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 USD:\uc6d0 = 1:1203 \ud3b8\uc758\uc0c1 1:1203 \uc73c\ub85c \uacc4\uc0b0");
        } else if (flag_country == 8){
            tv_country.setText("\ud604\uc7ac \uc124\uc815 \ub41c \ub098\ub77c\ub294 [\ub77c\uc624\uc2a4] \uc785\ub2c8\ub2e4.");
            tv_money_type.setText("\uc81c\uc2dc\ub41c \uae08\uc561 (LAK \ud0b5 / 100 \ud0b5 \uc774\uc0c1 \uc785\ub825)");
            tv_money.setText("20.02.20 \uae30\uc900 \ub9e4\ub9e4\uae30\uc900\uc728 LAK:\uc6d0 = 1000:133 \ud3b8\uc758\uc0c1 100:14 \uc73c\ub85c \uacc4\uc0b0");
        }

        // Clears any old input and result so they are not shown under the newly selected currency.
        // The empty text is skipped by the watcher.
        et_input.setText("");
        tv_output.setText("");

    }


    // The back key opens the exit dialog instead of closing the activity
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the dialog and skips super.onKeyDown, so the default finish does not
        // run. Only the dialog's buttons can then end the activity.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            setDialog();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds and shows the exit dialog. Of its three buttons, two call finish and one only opens a
     * web page.
     */
    void setDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) stops back presses and outside taps from dismissing the dialog, so
        // the user must pick a button.
        builder.setIcon(R.mipmap.ic_launcher_round)
                .setTitle("\uc885\ub8cc\ud558\uae30")
                .setMessage("\uac1c\ubc1c\uc790\uc5d0 \ub2e4\ub978 \uc571\ub3c4 \uad00\uc2ec\uc744 \uac00\uc838\uc8fc\uc138\uc694.\n\n\ub9ac\ubdf0 \uc791\uc131 \ubd80\ud0c1\ub4dc\ub9bd\ub2c8\ub2e4.")
                .setCancelable(false)
                .setPositiveButton("\uc885\ub8cc", new DialogInterface.OnClickListener() {
                    // Ends the activity.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        finish();
                    }
                })
                .setNeutralButton("\ub2e4\ub978\uc571\ubcf4\ub7ec\uac00\uae30", new DialogInterface.OnClickListener() {
                    // Opens a web page and leaves the activity running.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=ExampleDeveloper"));
                        startActivity(intent);
                    }
                })
                .setNegativeButton("\ub9ac\ubdf0\uc791\uc131", new DialogInterface.OnClickListener() {
                    // Opens this app's own store page and then finishes the activity.
                    public void onClick(DialogInterface dialog, int whichButton) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.galvorix.danang")));
                        finish();
                    }
                });
        // The dialog must be shown before findViewById, because its content views are created only
        // when it is first shown.
        AlertDialog dialog = builder.show();
        // Center the message text in a fixed-height area
        TextView messageText = dialog.findViewById(android.R.id.message);
        // setHeight takes pixels, so the message area is 400 pixels tall whatever the screen
        // density.
        messageText.setHeight(400);
        messageText.setGravity(Gravity.CENTER);
        // Calls show on a dialog that is already visible, after its message view has been resized
        // and centered.
        dialog.show();
    }


}
