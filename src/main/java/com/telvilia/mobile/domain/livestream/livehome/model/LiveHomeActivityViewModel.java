/*
 * Keeps one NicknameLiveData and one SyncNicknameLiveData per ViewModel instance. The getters give
 * every caller the same two objects, and onCleared calls close on both when the ViewModel is
 * cleared.
 */
package com.telvilia.mobile.domain.livestream.livehome.model;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

public final class LiveHomeActivityViewModel extends ViewModel {
    @NotNull
    private final NicknameLiveData nicknameLiveData = new NicknameLiveData();

    @NotNull
    private final SyncNicknameLiveData syncNicknameLiveData = new SyncNicknameLiveData();

    @NotNull
    public final NicknameLiveData getNicknameLiveData() {
        return nicknameLiveData;
    }

    @NotNull
    public final SyncNicknameLiveData getSyncNicknameLiveData() {
        return syncNicknameLiveData;
    }

    @Override
    protected void onCleared() {
        super.onCleared();

        // Close runs after super.onCleared. The fields are final, so the getters still return
        // these same, now closed, instances if they are called afterwards.
        nicknameLiveData.close();
        syncNicknameLiveData.close();
    }
}
