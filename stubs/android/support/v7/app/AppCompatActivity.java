// Stand-in for the support library's AppCompatActivity (appcompat-v7 28.0.0): its lifecycle
// dependencies are not served here, so this small replacement hands every call on to the
// framework's Activity, which has all the members the activities use.
package android.support.v7.app;

import android.app.Activity;

/**
 * Adds nothing to Activity, unlike the library class, which extends FragmentActivity.
 */
public class AppCompatActivity extends Activity
{
}
