/*
 * Lists three environment constants: UAT, PROD and DEV.
 */
package tools.iboxpay.artisan;

public enum Env {
    UAT, PROD, DEV
}
