/*
 * Declares an empty class named companion with no members.
 */
package tools.iboxpay.artisan.permission

class `companion`
