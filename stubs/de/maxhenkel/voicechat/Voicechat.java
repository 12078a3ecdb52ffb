// Stand-in for the voice chat mod: its server API records who is muted.
package de.maxhenkel.voicechat;

import java.util.*;

public class Voicechat {
	public static ServerApi SERVER_API = new ServerApi();

	public static class ServerApi {
		public final Set<UUID> muted = new HashSet<>();

		public void mutePlayer(UUID player, boolean mute) { if (mute) muted.add(player); else muted.remove(player); }
	}
}
