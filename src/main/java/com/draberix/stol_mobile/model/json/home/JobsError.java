package com.draberix.stol_mobile.model.json.home;

/**
 * A jobs block that could not be loaded: shown as one row with the title and the message.
 */
public class JobsError extends JobsWidget {

    /**
     * Its setter sends no change notice, so set it before binding.
     */
    private String errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
