package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/** Stand-in for the support library v7 activity: support-v4's FragmentActivity. */
public class AppCompatActivity extends FragmentActivity {
}
