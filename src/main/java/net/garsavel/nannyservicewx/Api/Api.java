/*
 * Builds one shared client whose base URL comes from the api.base system property or a built-in
 * default, and getInstance creates an ApiService from its Retrofit on each call.
 */
package net.garsavel.nannyservicewx.Api;

import net.garsavel.nannyservicewx.UtilLibrary.BaseLib.retroft.BaseApiImpl;

public class Api extends BaseApiImpl {

    private static Api api = new Api(System.getProperty("api.base", "https://api.service.example/api/"));

    public Api(String baseUrl) {
        super(baseUrl);
    }

    public static ApiService getInstance() {
        return api.getRetrofit().create(ApiService.class);
    }
}
