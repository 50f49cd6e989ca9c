/*
 * Player.Listener with no overrides, so each callback keeps its default no-op.
 */
package io.venti.presentation.editor;

import com.google.android.exoplayer2.Player;

public final class PlayerStateListener
  implements Player.Listener
{
}
