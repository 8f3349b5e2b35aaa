package com.longtailvideo.jwplayer.eventparsers;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds exceptions under unique int ids that are handed out in increasing order.
 * NO_EXCEPTION_ID stands for the absence of an exception.
 */
public final class ExceptionRegistry
{
    /**
     * Returned for a null exception and ignored on removal; never handed out as a real id because
     * ids start at zero and only grow.
     */
    public static final int NO_EXCEPTION_ID = -1;
    public final Map<Integer, Exception> exceptions;
    /**
     * Starts at 0 by default; the first stored exception gets id 0, the next id 1, and so on.
     */
    public int nextExceptionId;

    public ExceptionRegistry()
    {
        exceptions = new HashMap<Integer, Exception>();
    }

    private int addException(Exception exception)
    {
        // A null exception is not stored and does not consume an id.
        if (exception == null) {
            return NO_EXCEPTION_ID;
        }

        int id = nextExceptionId;
        exceptions.put(id, exception);
        // Ids are not reused after removal, so an id refers to at most one exception.
        nextExceptionId++;
        return id;
    }

    private Exception removeException(int exceptionId)
    {
        // Returns null without touching the map; an unknown id also yields null through
        // Map.remove.
        if (exceptionId == NO_EXCEPTION_ID) {
            return null;
        }

        // Removal hands the exception back once; a second call with the same id returns null.
        return exceptions.remove(exceptionId);
    }
}
