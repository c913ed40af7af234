package talrovio.biomeambience.api;

import talrovio.biomeambience.api.audio.BackgroundMusicSelector;

/**
 * Declares one accessor that returns the situational background music selector.
 */
public interface IMinecraft {
	BackgroundMusicSelector getSituationalMusic();
}
