// Stand-in for the fit SharedPreferences mapper (not served): the interface its generated X_Preference classes implement.
package fit;

import android.content.Context;
import android.content.SharedPreferences;

public interface MM<T> {
    T get(Context context, String name);

    SharedPreferences.Editor save(Context context, String name, T data);
}
