/*
 * Process-wide static video geometry that ScaledVideoSizeListener writes on each size change and
 * reads to choose its scaling branch; INSTANCE itself carries no state.
 */
package app.player.listener;

import com.renrorel.cartoon.mvvm.model.bean.PlayerBean;

import java.util.ArrayList;
import java.util.List;

public final class PlayerState {
    
    public static final PlayerState INSTANCE = new PlayerState();
    
    public static final List<PlayerBean> playerBeans = new ArrayList<>();
    
    public static float videoRatio = 0;
    
    /**
     * With 102, ScaledVideoSizeListener scales the video to cover the parent and lets one side
     * overflow; other values fit it inside.
     */
    public static int scaleMode = 102;
    
    public static int videoWidth = 0;
    public static int videoHeight = 0;
    
}
