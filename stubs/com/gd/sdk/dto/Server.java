// Stand-in for the publisher's game SDK (not rebuilt here): a game server; the code reads nothing of it.
package com.gd.sdk.dto;

public class Server
{
}
