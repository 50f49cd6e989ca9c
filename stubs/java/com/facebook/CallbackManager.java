// STAND-IN for the Facebook SDK's CallbackManager (see FacebookStandIn.java).
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
