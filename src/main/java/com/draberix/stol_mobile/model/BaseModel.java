/*
 * Base for the bindable models. It implements Observable by forwarding callback registration to
 * one PropertyChangeRegistry, which subclasses notify directly.
 */
package com.draberix.stol_mobile.model;

import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import java.io.Serializable;

public class BaseModel implements Observable, Serializable {
    /**
     * Transient so the registry and its callbacks are left out when a model is serialized.
     */
    protected final transient PropertyChangeRegistry pcr = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        pcr.remove(callback);
    }
}
