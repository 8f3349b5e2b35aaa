package com.longtailvideo.jwplayer.utils;

/**
 * Utility to determine if an optional module is available,
 * and create generic messages around the availability of deferred features
 */
public enum OptionalModule {

    /**
     * IMA SDK for advertising
     */
    IMA("IMA advertising", "jwplayer-ima", "com.jwplayer.modules.ImaModuleIndicator"),
    /**
     * Chromecast SDK
     */

    CHROMECAST("Chromecast", "jwplayer-chromecast", "com.jwplayer.modules.ChromecastModuleIndicator");

    /**
     * Two %s slots filled in order: module name first, then feature name, e.g. "You must include
     * the jwplayer-ima module ... to use IMA advertising."
     */
    private static final String MESSAGE_FORMAT = "You must include the %s module in your application's " +
            "dependencies in order to use %s.";
    private final String featureName;
    private final String moduleName;
    private final String moduleIndicator;

    /**
     * Enum constants are shared singletons, so this flag is shared by every caller.
     */
    private boolean loaded;

    OptionalModule(String featureName, String moduleName, String moduleIndicator){
        this.featureName = featureName;
        this.moduleName = moduleName;
        this.moduleIndicator = moduleIndicator;
    }

    private boolean isModuleLoaded(){
        return isLoaded();
    }

    private String buildMissingModuleMessage() {
        return String.format(MESSAGE_FORMAT, moduleName, featureName);
    }

    /**
     * Checks whether the module is available; a positive result is cached.
     */
    public boolean isLoaded() {
        // Only a true result is cached; while false, every call asks ModuleLoader again, so a
        // module that becomes available later is still detected.
        if(!loaded){
            loaded = ModuleLoader.isModuleAvailable(moduleIndicator);
        }
        return loaded;
    }

}
