/*
 * Passes this holder's b() result and the value 1 to trackAdapter.X.f.
 */
package app.filter;

                trackAdapter.X.f(b(), 1);

