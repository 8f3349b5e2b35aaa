/*
 * Offers a single endpoint that returns a fixed Home document, with the same Result-wrapped
 * Observable type as StolApi.home.
 */
package com.draberix.stol_mobile.services.api;

import com.draberix.stol_mobile.model.json.home.Home;

import io.reactivex.Observable;

import retrofit2.adapter.rxjava2.Result;
import retrofit2.http.GET;

public interface StolMockApi {

    @GET("exampleuser/533a779d8cd50e21b9b430ce78bafb39/raw/d10832592df025e8e7f25221cd0521fef9451569/gistfile1.txt")
    io.reactivex.Observable<Result<Home>> mockHome();

}
