/*
 * Dagger module that loads the User from LocalData once and then caches it in a field.
 */
package com.syranor.app.module;

import com.syranor.app.data.api.model.User;
import com.syranor.app.data.storage.LocalData;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(complete = false, library = true)
public class UserModule {
    private User user;

    @Provides @Singleton public User provideUser(LocalData data) {
        // Later calls return the cached user without reading LocalData again.
        if (user == null) {
            user = User.load(data);
        }

        return user;
    }
}
