package com.example.printlibrary.state

/**
 * Printer device state configuration
 */
object PrinterStateConfig {
}
