/*
 * A callback that receives a finished list of chunks in one call.
 */
package callbacks;

import java.util.ArrayList;

public interface ListCallback {
    void onChunksReady(ArrayList list);
}
