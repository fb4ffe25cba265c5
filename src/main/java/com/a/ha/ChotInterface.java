/*
 * Joins the channel and ad contracts; their identical appInit and activityInit signatures merge
 * into one method each.
 */
package com.a.ha;

public interface ChotInterface extends ChannelInterface, MchGGinterface {


}
