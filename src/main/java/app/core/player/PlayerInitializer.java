package app.core.player;

import android.content.Context;

/**
 * The player setup MPVV asks for before it makes its MediaPlayer. The platform MediaPlayer needs
 * no library set up, so this keeps only the application context, once.
 */
public final class PlayerInitializer {
    public static final PlayerInitializer instance = new PlayerInitializer();

    private Context context;

    public synchronized void init(Context context) {
        if (this.context == null) this.context = context.getApplicationContext();
    }
}
