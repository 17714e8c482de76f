/*
 * Success event whose result is a list of Game model objects, returned as stored.
 */
package com.syranor.app.event;

import com.syranor.app.data.api.model.Game;
import com.syranor.opensource.android.modelrecord.event.SuccessEvent;

import java.util.List;

public class GamesLoadedEvent extends SuccessEvent<List<Game>> {

    public List<Game> getGames() {
        return getResult();
    }
}
