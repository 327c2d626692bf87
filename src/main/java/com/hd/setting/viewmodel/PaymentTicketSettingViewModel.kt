/*
 * Declares no members of its own, so it behaves exactly like TicketSettingViewModel.
 */
package com.hd.setting.viewmodel

class PaymentTicketSettingViewModel : TicketSettingViewModel() {
}
