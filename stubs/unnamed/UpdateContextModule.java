// Stand-in for Play Core's in-app update: the context the update manager is made with.
package unnamed;

import android.content.Context;

public class UpdateContextModule {
    final Context context;

    public UpdateContextModule(Context context) {
        this.context = context;
    }
}
