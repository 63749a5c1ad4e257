/*
 * Holds one list row: its name, a second text, and the drawable id the adapter shows.
 */
package com.belvatia.exa;

class DataPisa {
    String pisaName;
    String PisaAge;
    int photoId;

    DataPisa(String pisaName, String PisaAge, int photoId){
        this.pisaName = pisaName;
        this.PisaAge = PisaAge;
        this.photoId = photoId;
    }

    public String getNama(){
        return pisaName;
    }
}
