/*
 * ViewModel that exposes the selected cloud server as LiveData, with ConfigRepository as the store
 * that keeps the choice.
 */
package com.zenrelia.fdm.vm;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zenrelia.fdm.model.data.CloudServer;
import com.zenrelia.fdm.repository.ConfigRepository;

public class SelectServerViewModel extends ViewModel {

    private MutableLiveData<CloudServer> currentServer = new MutableLiveData<>();
    public LiveData<CloudServer> getCurrentServer() {
        return currentServer;
    }

    /**
     * The choice is stored in ConfigRepository before observers are told; setValue has to run on
     * the main thread.
     */
    public void selectServer(CloudServer cloudServer) {
        ConfigRepository.getInstance().selectServer(cloudServer);
        currentServer.setValue(cloudServer);
    }

    /**
     * Copies whatever ConfigRepository holds as current into the LiveData, without changing the
     * stored choice.
     */
    public void initServer() {
        CloudServer server = ConfigRepository.getInstance().getCurrentServer();
        currentServer.setValue(server);
    }

    /**
     * Only builds a server object for the name; it neither selects it nor updates the LiveData.
     */
    public CloudServer getServer(String name) {
        return ConfigRepository.getInstance().buildServer(name);
    }
}
