/*
 * Empty interface that declares no members, so implementing it adds no behaviour.
 */
package pl.zennero.items;

public interface Entity{}
