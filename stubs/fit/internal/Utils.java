// Stand-in for the fit SharedPreferences mapper (not served): the helper its generated X_Preference classes call.
package fit.internal;

import android.content.Context;
import android.content.SharedPreferences;

public class Utils {
    public static SharedPreferences.Editor getSharedPreferenceEditor(Context context, String name) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE).edit();
    }
}
